package com.lorrodex.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Rules the account screens rest on: the current screen the router reports, the user status codes. */
class AccountRulesTest {

  /** Status routing compares the current screen, so it must follow every kind of move. */

  @Test fun currentScreenFollowsTheChain() {
    val router = HubRouter()
    router.newRootScreen("map_screen")
    router.navigateTo("profile_screen")
    router.navigateTo("edit_phone_screen")
    router.navigateTo("change_phone_verification_screen")
    router.exit()
    router.exit()
    assertEquals("profile_screen", router.currentScreenKey)
    router.replaceScreen("settings_screen")
    router.exit()
    assertEquals("map_screen", router.currentScreenKey)

    router.navigateTo("profile_screen")
    router.navigateTo("photo_viewer_screen")
    router.backToWithResult("profile_screen", 0, null)
    assertEquals("profile_screen", router.currentScreenKey)
    router.backTo("not_in_the_chain")
    assertEquals("map_screen", router.currentScreenKey)
    router.newScreenChain("trips_screen", null)
    router.exit()
    assertEquals("map_screen", router.currentScreenKey)
    router.finishChain()
    assertNull(router.currentScreenKey)
  }

  /** A status code the app does not know routes nowhere instead of failing the status sync. */
  @Test fun unknownUserStatusIsNone() {
    assertEquals(UserStatus.BLOCKED, UserStatus.fromCode(3))
    assertNull(UserStatus.fromCode(7))
  }
}
