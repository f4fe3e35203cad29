package com.lorrodex.common

enum class UserStatus(val code: Int) {
    /**
     * User can't work in system
     */
    INACTIVE(0),

    ACTIVE(1),

    NEW(2),

    /**
     * User is blocked
     */
    BLOCKED(3),

    /**
     * User not approved
     */
    NOT_VERIFIED(4);

    companion object {
        // Codes match the ordinals, so the code is used as an index; an unknown code gives null
        fun fromCode(code: Int?): UserStatus? = code?.let { UserStatus.values().getOrNull(code) }
    }

}
