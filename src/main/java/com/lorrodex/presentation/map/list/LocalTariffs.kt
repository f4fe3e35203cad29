/*
 * Holds one tariff's id, name, price text, two computed price figures and image references.
 */
package com.lorrodex.presentation.map.list

data class LocalTariffs(
    val id: Int,
    val nameTariff: String,
    var price: String,
    var calculatePrise: Int = 0,
    var estimatedPrise: Int = 0,
    val logo: String = "",
    val icon: String = ""
)
