/*
 * Robolectric tests for the inductor calculator screens, driven the same way as the other
 * component tests. Each block gets a screen with open<…>(), fills fields with type and spinners
 * with pick, taps calculate, and checks text or a parsed number. Steps within a block build on the
 * current inputs. Blanking or spoiling one field checks the value-count messages and shows that
 * '.' and '-' are not counted as numbers.
 */
package com.velrerel.componenttoolbox

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InductorTest {

    @Test
    fun inParallelAddsReciprocals() {
        // No unit is picked, and the result 1/(1/2 + 1/2) = 1 H shows the values are read as
        // henrys.
        open<inductor_in_parallel>().run {
            type(R.id.inductor_1, "2"); type(R.id.inductor_2, "2")
            tap(R.id.button_calculate)
            assertEquals("1.0 Henrys", text(R.id.inductor_eq))
            assertTapToggles(R.id.imageView, R.drawable.inductor_parallel_circuit, R.drawable.inductor_parallel)
        }
        open<inductor_in_parallel>().run {
            type(R.id.inductor_1, ".")
            tap(R.id.button_calculate)
            assertEquals("Please enter values", text(R.id.inductor_eq))
        }
    }

    @Test
    fun inSeriesAddsMixedUnits() {
        open<inductor_in_series>().run {
            // 1 uH + 500 nH = 1e-6 + 0.5e-6 = 1.5E-6 H, the sum of the scaled values.
            type(R.id.inductor_1, "1"); pick(R.id.spinner1, "uH")
            type(R.id.inductor_2, "500"); pick(R.id.spinner2, "nH")
            tap(R.id.button_calculate)
            assertEquals("1.5E-6 Henrys", text(R.id.inductor_eq))
            assertTapToggles(R.id.imageView, R.drawable.inductor_series_circuit, R.drawable.inductor_series)
        }
        open<inductor_in_series>().run {
            type(R.id.inductor_1, ".")
            tap(R.id.button_calculate)
            assertEquals("Please enter values", text(R.id.inductor_eq))
        }
    }

    @Test
    fun colourBandsReadThreeOrFourBands() {
        open<inductor_code_to_value>().run {
            // Brown and Black give digits 1 and 0, Red multiplies by 10², giving 1000 uH. Gold is
            // the 5% tolerance band.
            pick(R.id.spinner1, "Brown"); pick(R.id.spinner2, "Black"); pick(R.id.spinner3, "Red"); pick(R.id.spinner4, "Gold")
            tap(R.id.button_calculate)
            assertEquals("1000.0 uH", text(R.id.calculate_val))
            assertEquals("Tolerance: 5%", text(R.id.output_tolerance))

            // Red, Violet, Red is 27 × 100 = 2700 uH. With no fourth band the tolerance defaults
            // to 20%.
            pick(R.id.spinner1, "Red"); pick(R.id.spinner2, "Violet"); pick(R.id.spinner3, "Red"); pick(R.id.spinner4, "None")
            tap(R.id.button_calculate)
            assertEquals("2700.0 uH", text(R.id.calculate_val))
            assertEquals("Tolerance: 20%", text(R.id.output_tolerance))
            // The band picture is expected to switch between the four-band and three-band drawings
            // on a tap.
            assertTapToggles(R.id.inductor_ctvImg, R.drawable.four_inductor_ctv, R.drawable.three_inductor_ctv)

            // Dropping the multiplier leaves two bands. This is rejected, and the value line is
            // emptied.
            pick(R.id.spinner3, "None")
            tap(R.id.button_calculate)
            assertEquals("ERROR, Please input either 3 or 4 values", text(R.id.output_tolerance))
            assertEquals("", text(R.id.calculate_val))
        }
    }

    @Test
    fun convertShowsEveryUnit() {
        open<inductor_convert>().run {
            // 470 nH is listed as 4.7e-7 H, 0.47 uH, 470 nH and 4.7e5 pH, one per line.
            type(R.id.ind_val, "470"); pick(R.id.inductor_spinner1, "nH")
            tap(R.id.button_calculate)
            assertEquals("4.7E-7 Henrys (H)\n0.47 microHenrys (uH)\n470.0 nanoHenrys (nH)\n470000.0 picoHenrys (pH)",
                text(R.id.calculate_val))

            type(R.id.ind_val, "")
            tap(R.id.button_calculate)
            assertEquals("Please enter a value", text(R.id.calculate_val))
            // A lone '-' is treated like an empty field.
            type(R.id.ind_val, "-")
            tap(R.id.button_calculate)
            assertEquals("Please enter a value", text(R.id.calculate_val))
        }
    }

    @Test
    fun solenoidInductance() {
        open<inductor_solenoid>().run {
            // L = μ0·N²·A/l with μ0 ≈ 1.2566e-6. N² = 1e4, A = 1 cm² = 1e-4 m² and l = 0.1 m, so
            // the result is 1.2566e-6 × 1e4 × 1e-4 / 0.1 = 1.2566e-5 H.
            type(R.id.n_val, "100")
            type(R.id.a_val, "1"); pick(R.id.spinner2, "cm")
            type(R.id.l_val, "10"); pick(R.id.spinner, "cm")
            tap(R.id.button_calculate)
            assertEquals(1.2566e-5, number(R.id.result_val), 1e-9)

            // All three inputs are required. A blank or '.' turn count both report 2 entered.
            type(R.id.n_val, "")
            tap(R.id.button_calculate)
            assertEquals("Entered: 2 values\nNeed to enter 3.", text(R.id.result_val))
            type(R.id.n_val, ".")
            tap(R.id.button_calculate)
            assertEquals("Entered: 2 values\nNeed to enter 3.", text(R.id.result_val))
        }
    }

    @Test
    fun toroidInductance() {
        open<inductor_toroid>().run {
            // L = μ0·N²·A/(2πr) = 2e-7 × 2500 × 5e-5 m² / 0.02 m = 1.25e-6 H.
            type(R.id.n_val, "50")
            type(R.id.a_val, "0.5"); pick(R.id.spinner2, "cm")
            type(R.id.r_val, "2"); pick(R.id.spinner, "cm")
            tap(R.id.button_calculate)
            assertEquals(1.25e-6, number(R.id.result_val), 1e-10)

            // A blank or '.' area reports 2 entered.
            type(R.id.a_val, "")
            tap(R.id.button_calculate)
            assertEquals("Entered: 2 values\nNeed to enter 3.", text(R.id.result_val))
            type(R.id.a_val, ".")
            tap(R.id.button_calculate)
            assertEquals("Entered: 2 values\nNeed to enter 3.", text(R.id.result_val))
        }
    }

    @Test
    fun voltageSolvesForTheEmptyField() {
        open<inductor_voltage>().run {
            // V = L·di/dt, so a blank inductance is solved as 5/1000 = 0.005 H.
            type(R.id.v_val, "5"); type(R.id.didt_val, "1000")
            tap(R.id.button_calculate)
            assertEquals("Inductance:", text(R.id.result_txt))
            assertEquals("0.005 Henrys", text(R.id.result_val))
        }
        open<inductor_voltage>().run {
            // With inductance in uH, V = 100e-6 × 2000 = 0.2 V.
            type(R.id.l_val, "100"); pick(R.id.henrys_unit, "uH"); type(R.id.didt_val, "2000")
            tap(R.id.button_calculate)
            assertEquals("Voltage:", text(R.id.result_txt))
            assertEquals(0.2, number(R.id.result_val), 1e-6)
        }
        open<inductor_voltage>().run {
            // di/dt = V/L = 1/10e-6 = 1e5 A/s.
            type(R.id.l_val, "10"); pick(R.id.henrys_unit, "uH"); type(R.id.v_val, "1")
            tap(R.id.button_calculate)
            assertEquals("100000.0 Amps/sec", text(R.id.result_val))

            // Clearing two fields leaves only di/dt. A '-' voltage is not counted, so the count
            // stays at 1.
            type(R.id.l_val, ""); type(R.id.v_val, "")
            type(R.id.didt_val, "5")
            tap(R.id.button_calculate)
            assertEquals("Entered: 1 values\nNeed to enter 2.", text(R.id.result_txt))
            type(R.id.v_val, "-")
            tap(R.id.button_calculate)
            assertEquals("Entered: 1 values\nNeed to enter 2.", text(R.id.result_txt))
        }
    }
}
