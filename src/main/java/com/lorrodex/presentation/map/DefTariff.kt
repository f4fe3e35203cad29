/*
 * Holds one tariff's display data together with the order options the user sets for it: mutable
 * price figures, contact and comment text, time values, counters and on/off flags, with defaults
 * for all but the id, texts, features, price, friend fields, comment and time.
 */
package com.lorrodex.presentation.map

/**
 * As a data class, its equality and copy cover every constructor property, including the mutable
 * ones.
 */
data class DefTariff(val id: Int,
                     val nameTariff: String ,
                     val description: String ,
                     val feature: List<String> ,
                     var price: String ,
                     var calculatePrice: Int = 0,
                     var totalPrice : Int = 0,
                     var logo : String = "",
                     var icon : String = "",
                     var friendName: String,
                     var friendPhone: String,
                     var comment: String,
                     var time: String,
                     var orderTime : Long = 0 ,
                     var countSettings : Int = 0,
                     var countPorters : Int = 0,
                     var settingsOrder : Int = 0,
                     var portersTime : String = "",
                     var isCheckAnimal : Boolean = false,
                     var isCheckedFriend : Boolean = false,
                     var isCheckedTime : Boolean = false,
                     var isCheckedComment : Boolean = false,
                     var isCheckedBody : Boolean = false,
                     var isCheckedPorter: Boolean = false,
                     var isCheckedGarbage : Boolean = false
){

}
