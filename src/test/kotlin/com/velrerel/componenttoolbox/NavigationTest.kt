/*
 * Robolectric tests of screen-to-screen navigation across the app. A launcher query confirms the
 * app's single entry point. Then each menu, reference screen and diagram is opened, and tapOpens
 * checks that tapping a view starts the expected target activity. The assertOpens helper taps
 * several views on one screen in list order. It also passes each result of tapOpens back into
 * open, so every target screen is started as well as named.
 */
package com.velrerel.componenttoolbox

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    /** Taps each view of [screen] and checks that the screen it names opens. */
    private fun assertOpens(screen: Activity, targets: List<Pair<Int, Class<out Activity>>>) {
        // Every tap runs on the same screen object, and each target is then opened from the value
        // tapOpens returned.
        for ((id, target) in targets) {
            open(target, screen.tapOpens(id, target))
        }
    }

    @Test
    fun appStartsAtTheLauncherActivity() {
        // The package manager is asked for activities in this app's package that answer MAIN with
        // the LAUNCHER category. Exactly one must match, and it must be MainActivity.
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val found = context.packageManager.queryIntentActivities(launch, 0)
        assertEquals(listOf(MainActivity::class.java.name), found.map { it.activityInfo.name })

        // The match gives only a class name, so Class.forName and an unchecked cast are needed to
        // open it with the same launch intent.
        @Suppress("UNCHECKED_CAST")
        val home = open(Class.forName(found[0].activityInfo.name) as Class<Activity>, launch)
        // The home screen has five component images plus button10, which leads to the general info
        // screen.
        assertOpens(home, listOf(
            R.id.capacitor_image to capacitor_MainActivity::class.java,
            R.id.resistor_image to resistor_MainActivity::class.java,
            R.id.diode_image to diode_MainActivity::class.java,
            R.id.inductor_image to inductor_MainActivity::class.java,
            R.id.transistor_image to transistor_MainActivity::class.java,
            R.id.button10 to info::class.java))
    }

    @Test
    fun menusOpenTheirScreensAndGoBack() {
        // Each menu maps its numbered buttons to calculator screens, plus info and back. Back from
        // a top-level menu returns to MainActivity.
        assertOpens(open<capacitor_MainActivity>(), listOf(
            R.id.button1 to capacitor_in_parallel::class.java,
            R.id.button3 to capacitor_in_series::class.java,
            R.id.button4 to capacitor_energy::class.java,
            R.id.button6 to capacitor_delta_energy::class.java,
            R.id.button7 to capacitor_charge::class.java,
            R.id.button5 to capacitor_code_to_value::class.java,
            R.id.button2 to capacitor_convert::class.java,
            R.id.button8 to capacitor_parallel_plate::class.java,
            R.id.button9 to capacitor_dielectric::class.java,
            R.id.infoButton to capacitor_info::class.java,
            R.id.backButton to MainActivity::class.java))
        // The resistor menu has no button8 mapping, and button5 leads to a further code menu, not
        // a calculator.
        assertOpens(open<resistor_MainActivity>(), listOf(
            R.id.button1 to resistor_in_parallel::class.java,
            R.id.button2 to resistor_convert::class.java,
            R.id.button3 to resistor_in_series::class.java,
            R.id.button4 to resistor_ohms_law::class.java,
            R.id.button5 to resistor_main_code_to_value::class.java,
            R.id.button6 to resistor_power::class.java,
            R.id.button7 to resistor_voltage_divider::class.java,
            R.id.button9 to resistor_resistance::class.java,
            R.id.infoButton to resistor_info::class.java,
            R.id.backButton to MainActivity::class.java))
        // The resistor code menu uses image views and the back_button id, and its back leads to
        // the resistor menu.
        assertOpens(open<resistor_main_code_to_value>(), listOf(
            R.id.image1 to resistor_code_to_value::class.java,
            R.id.image2 to smd_resistor_code_to_value::class.java,
            R.id.image3 to potentiometer_code_to_value::class.java,
            R.id.back_button to resistor_MainActivity::class.java))
        assertOpens(open<diode_MainActivity>(), listOf(
            R.id.button1 to diode_direction::class.java,
            R.id.button2 to diode_code_to_value::class.java,
            R.id.button3 to diode_voltage_drop::class.java,
            R.id.button4 to diode_forward::class.java,
            R.id.button5 to diode_pn_junction::class.java,
            R.id.button6 to diode_reverse::class.java,
            R.id.infoButton to diode_info::class.java,
            R.id.backButton to MainActivity::class.java))
        // The inductor menu maps button8 to the voltage screen and has no button7 entry.
        assertOpens(open<inductor_MainActivity>(), listOf(
            R.id.button1 to inductor_in_parallel::class.java,
            R.id.button2 to inductor_convert::class.java,
            R.id.button3 to inductor_in_series::class.java,
            R.id.button4 to inductor_solenoid::class.java,
            R.id.button5 to inductor_code_to_value::class.java,
            R.id.button6 to inductor_toroid::class.java,
            R.id.button8 to inductor_voltage::class.java,
            R.id.infoButton to inductor_info::class.java,
            R.id.backButton to MainActivity::class.java))
        assertOpens(open<transistor_MainActivity>(), listOf(
            R.id.button1 to transistor_npn::class.java,
            R.id.button2 to transistor_code_to_value::class.java,
            R.id.button3 to transistor_pnp::class.java,
            R.id.button5 to transistor_test::class.java,
            R.id.infoButton to transistor_info::class.java,
            R.id.backButton to MainActivity::class.java))
    }

    @Test
    fun referenceScreensGoBackToTheirParent() {
        // Each pair names a screen and the screen its back_button should open. resistor_p_constant
        // returns to the resistance calculator, and capacitor_k_const returns to the capacitor
        // menu.
        val parents = listOf(
            info::class.java to MainActivity::class.java,
            capacitor_info::class.java to capacitor_MainActivity::class.java,
            capacitor_k_const::class.java to capacitor_MainActivity::class.java,
            resistor_info::class.java to resistor_MainActivity::class.java,
            resistor_p_constant::class.java to resistor_resistance::class.java,
            diode_info::class.java to diode_MainActivity::class.java,
            diode_code_to_value::class.java to diode_MainActivity::class.java,
            diode_voltage_drop::class.java to diode_MainActivity::class.java,
            inductor_info::class.java to inductor_MainActivity::class.java,
            transistor_info::class.java to transistor_MainActivity::class.java,
            transistor_code_to_value::class.java to transistor_MainActivity::class.java,
            transistor_test::class.java to transistor_MainActivity::class.java)
        for ((screen, parent) in parents) {
            // The class is passed as an argument because the loop variable cannot serve as a
            // reified type.
            open(screen).tapOpens(R.id.back_button, parent)
        }
    }

    @Test
    fun diagramsSwitchPicturesOnATap() {
        // Each call names an image id and the two drawables a tap should switch it between.
        open<diode_direction>().assertTapToggles(R.id.imageView3, R.drawable.diode_direction_4, R.drawable.diode_direction_3)
        open<diode_forward>().assertTapToggles(R.id.image2, R.drawable.diode_forward2, R.drawable.diode_pn1)
        open<diode_reverse>().assertTapToggles(R.id.image2, R.drawable.diode_reverse2, R.drawable.diode_pn1)
        open<transistor_npn>().run {
            assertTapToggles(R.id.image1, R.drawable.transistor_npn_symbol2, R.drawable.transistor_npn_symbol1)
            assertTapToggles(R.id.image2, R.drawable.transistor_npn2, R.drawable.transistor_npn1)
            assertTapToggles(R.id.image5, R.drawable.transistor_npn_circuit3, R.drawable.transistor_npn_circuit2)
        }
        open<transistor_pnp>().run {
            assertTapToggles(R.id.image1, R.drawable.transistor_pnp_symbol2, R.drawable.transistor_pnp_symbol1)
            assertTapToggles(R.id.image2, R.drawable.transistor_pnp2, R.drawable.transistor_pnp1)
            assertTapToggles(R.id.image5, R.drawable.transistor_pnp_circuit3, R.drawable.transistor_pnp_circuit2)
        }
        // On the PN junction screen, two images act as links to the forward and reverse screens.
        open<diode_pn_junction>().run {
            tapOpens(R.id.image3, diode_forward::class.java)
            tapOpens(R.id.image4, diode_reverse::class.java)
        }
    }
}
