/*
 * Robolectric tests for the capacitor calculator screens. Each block gets a screen from open<…>(),
 * sets fields with type and spinner entries with pick, taps the calculate button, and reads the
 * result with text or number. Steps in one block keep the inputs already entered, so the
 * invalid-input checks change one field at a time. A block that must start without earlier input
 * calls open again. The cases cover the worked formulas, the picked unit scaling and how empty,
 * '.' or '-' entries are counted.
 */
package com.velrerel.componenttoolbox

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CapacitorTest {

    @Test
    fun inParallelAddsMixedUnits() {
        // 10 uF plus 470 nF is 10e-6 + 0.47e-6 = 10.47e-6 F. The 1e-11 tolerance absorbs
        // floating-point error from the unit scaling.
        open<capacitor_in_parallel>().run {
            type(R.id.capacitor_1, "10"); pick(R.id.spinner1, "uF")
            type(R.id.capacitor_2, "470"); pick(R.id.spinner2, "nF")
            tap(R.id.button_calculate)
            assertEquals(10.47e-6, number(R.id.capacitor_eq), 1e-11)
            // For a result of this size the readable line is expected to name microfarads, not
            // farads or nanofarads.
            assertTrue(text(R.id.equivalent).contains("MicroFarads (uF)"))
            // Tapping the image is expected to switch it between these two drawables.
            assertTapToggles(R.id.imageView, R.drawable.capacitor_parallel_circuit, R.drawable.capacitor_parallel)
        }
        // A fresh screen means '.' is the only input. It cannot be read as a number, so the screen
        // must answer as if values were missing.
        open<capacitor_in_parallel>().run {
            type(R.id.capacitor_1, ".")
            tap(R.id.button_calculate)
            assertEquals("Please enter values", text(R.id.capacitor_eq))
        }
    }

    @Test
    fun inSeriesAddsReciprocals() {
        open<capacitor_in_series>().run {
            type(R.id.capacitor_1, "10"); pick(R.id.spinner1, "uF")
            type(R.id.capacitor_2, "10"); pick(R.id.spinner2, "uF")
            tap(R.id.button_calculate)
            // In series the result is 1/(1/C1 + 1/C2). Two 10 uF parts give 1/(2e5) = 5.0E-6,
            // shown in farads in Double.toString form.
            assertEquals("5.0E-6 Farads", text(R.id.capacitor_eq))
            assertTapToggles(R.id.imageView, R.drawable.capacitor_series_circuit, R.drawable.capacitor_series)
        }
        open<capacitor_in_series>().run {
            type(R.id.capacitor_1, ".")
            tap(R.id.button_calculate)
            assertEquals("Please enter values", text(R.id.capacitor_eq))
        }
    }

    @Test
    fun energyIsHalfCVSquared() {
        open<capacitor_energy>().run {
            type(R.id.c1_val, "100"); pick(R.id.spinner, "uF"); type(R.id.v1_val, "10")
            tap(R.id.button_calculate)
            // E = ½CV² = 0.5 × 100e-6 × 10² = 0.005 J. The equivalent line restates this as 5
            // millijoules.
            assertEquals(0.005, number(R.id.e1_val), 1e-9)
            assertTrue(text(R.id.equiv_val).endsWith("MilliJoules (mJ)"))
        }
        open<capacitor_energy>().run {
            // Without a voltage the screen refuses. A lone '-' typed later is treated the same as
            // a blank field.
            type(R.id.c1_val, "100")
            tap(R.id.button_calculate)
            assertEquals("Please enter values", text(R.id.e1_val))
            type(R.id.v1_val, "-")
            tap(R.id.button_calculate)
            assertEquals("Please enter values", text(R.id.e1_val))
        }
    }

    @Test
    fun deltaEnergySolvesForTheEmptyField() {
        open<capacitor_delta_energy>().run {
            // The blank field decides what is solved. With ΔE = 1 J and voltages 0 to 10 V, C =
            // 2ΔE/(Vf² − Vi²) = 2/100 = 0.02 F.
            type(R.id.e1_val, "1"); type(R.id.vi_val, "0"); type(R.id.vf_val, "10")
            tap(R.id.button_calculate)
            assertEquals("Capacitance:", text(R.id.result_txt))
            assertEquals("0.02 Farads", text(R.id.result_val))
        }
        open<capacitor_delta_energy>().run {
            // Here capacitance is given, so ΔE = ½C(Vf² − Vi²) = 0.5 × 100e-6 × 100 = 0.005 J,
            // labelled Δ Energy.
            type(R.id.c1_val, "100"); pick(R.id.spinner, "uF"); type(R.id.vi_val, "0"); type(R.id.vf_val, "10")
            tap(R.id.button_calculate)
            assertEquals("Δ Energy:", text(R.id.result_txt))
            assertEquals(0.005, number(R.id.result_val), 1e-9)
        }
    }

    @Test
    fun deltaEnergySolvesVoltagesAndNeedsThreeValues() {
        open<capacitor_delta_energy>().run {
            // Vi = √(Vf² − 2ΔE/C) = √(100 − 2 × 0.64/0.02) = √(100 − 64) = 6 V. The 1e-4 tolerance
            // allows for the square root.
            type(R.id.c1_val, "0.02"); type(R.id.e1_val, "0.64"); type(R.id.vf_val, "10")
            tap(R.id.button_calculate)
            assertEquals("Initial voltage:", text(R.id.result_txt))
            assertEquals(6.0, number(R.id.result_val), 1e-4)
        }
        open<capacitor_delta_energy>().run {
            // Vf = √(Vi² + 2ΔE/C) = √(0 + 100) = 10 V.
            type(R.id.c1_val, "0.02"); type(R.id.e1_val, "1"); type(R.id.vi_val, "0")
            tap(R.id.button_calculate)
            assertEquals("Final voltage:", text(R.id.result_txt))
            assertEquals("10.0 Volts", text(R.id.result_val))
        }
        open<capacitor_delta_energy>().run {
            // Two of the four fields is too few. The later '.' in the energy field is not counted,
            // so the count stays at 2.
            type(R.id.c1_val, "1"); type(R.id.vf_val, "10")
            tap(R.id.button_calculate)
            assertEquals("Please enter 3 values", text(R.id.result_txt))
            assertEquals("You entered: 2 values", text(R.id.result_val))
            type(R.id.e1_val, ".")
            tap(R.id.button_calculate)
            assertEquals("You entered: 2 values", text(R.id.result_val))
        }
    }

    @Test
    fun chargeSolvesForTheEmptyField() {
        open<capacitor_charge>().run {
            // Q = CV = 10e-6 × 5 = 5.0E-5, shown in Double.toString form.
            type(R.id.c_val, "10"); pick(R.id.c_spinner, "uF"); type(R.id.v_val, "5")
            tap(R.id.button_calculate)
            assertEquals("Charge:", text(R.id.result_txt))
            assertEquals("5.0E-5 Coloumbs", text(R.id.result_val))
        }
        open<capacitor_charge>().run {
            // With charge given, V = Q/C = 5e-5 / 10e-6 = 5 V.
            type(R.id.c_val, "10"); pick(R.id.c_spinner, "uF"); type(R.id.q_val, "0.00005")
            tap(R.id.button_calculate)
            assertEquals("5.0 Volts", text(R.id.result_val))
        }
        open<capacitor_charge>().run {
            // No unit is picked, so the expected C = Q/V = 0.001/5 = 2e-4 treats the inputs as
            // typed.
            type(R.id.q_val, "0.001"); type(R.id.v_val, "5")
            tap(R.id.button_calculate)
            assertEquals(2e-4, number(R.id.result_val), 1e-10)
        }
        open<capacitor_charge>().run {
            // One value of the two needed gives the count message. Adding '.' as capacitance
            // leaves the count at 1.
            type(R.id.v_val, "5")
            tap(R.id.button_calculate)
            assertEquals("Entered: 1 values\nNeed to enter 2.", text(R.id.result_txt))
            type(R.id.c_val, ".")
            tap(R.id.button_calculate)
            assertEquals("Entered: 1 values\nNeed to enter 2.", text(R.id.result_txt))
        }
    }

    @Test
    fun codeToValueReadsDigitsAndToleranceLetter() {
        open<capacitor_code_to_value>().run {
            // Digits 4, 7, 3 read as 47 × 10³ = 47000 pF, which is 47 nF. Lower-case j is expected
            // to map to 5% tolerance.
            type(R.id.num1_val, "4"); type(R.id.num2_val, "7"); type(R.id.num3_val, "3"); type(R.id.char1_val, "j")
            tap(R.id.button_calculate)
            assertEquals("47000pF", text(R.id.calculate_val))
            assertEquals("Tolerance: 5%", text(R.id.output_tolerance))
            assertTrue(text(R.id.equivalent).contains("47.0 NanoFarads (nF)"))

            // A third digit of 9 is expected to scale by 0.1, turning 47 into 4.7 pF (0.0047 nF).
            type(R.id.num3_val, "9")
            tap(R.id.button_calculate)
            assertEquals("4.7pF", text(R.id.calculate_val))
            assertTrue(text(R.id.equivalent).contains("0.0047 NanoFarads (nF)"))

            // An unknown letter and a blank letter are expected to give two different tolerance
            // messages.
            type(R.id.char1_val, "Q")
            tap(R.id.button_calculate)
            assertTrue(text(R.id.output_tolerance).startsWith("Unknown tolerance entered!"))
            type(R.id.char1_val, "")
            tap(R.id.button_calculate)
            assertEquals("Unknown tolerance: No 4th value entered", text(R.id.output_tolerance))

            // A missing digit stops the calculation and also blanks the tolerance line.
            type(R.id.num3_val, "")
            tap(R.id.button_calculate)
            assertEquals("Please enter values", text(R.id.calculate_val))
            assertEquals("", text(R.id.output_tolerance))
        }
    }

    @Test
    fun convertShowsEveryUnit() {
        open<capacitor_convert>().run {
            type(R.id.cap_val, "100"); pick(R.id.type_spinner, "nF")
            tap(R.id.button_calculate)
            // 100 nF is listed in every unit, one per line in this order: 1e-7 F, 0.1 uF, 100 nF
            // and 1e5 pF.
            assertEquals("1.0E-7 Farads (F)\n0.1 microFarads (uF)\n100.0 nanoFarads (nF)\n100000.0 picoFarads (pF)",
                text(R.id.calculate_val))
            type(R.id.cap_val, "")
            tap(R.id.button_calculate)
            assertEquals("Please enter a value", text(R.id.calculate_val))
            // An unparsable '.' gets the same prompt as an empty field.
            type(R.id.cap_val, ".")
            tap(R.id.button_calculate)
            assertEquals("Please enter a value", text(R.id.calculate_val))
        }
    }

    @Test
    fun parallelPlateFromMaterialOrTypedK() {
        open<capacitor_parallel_plate>().run {
            // The expected value is ε0·k·A/d with Vacuum as k = 1, A = 1 cm² = 1e-4 m² and d = 1
            // mm = 1e-3 m: 8.854e-12 × 1e-4 / 1e-3 = 8.854e-13 F.
            type(R.id.area_val, "1"); pick(R.id.spinner1, "cm")
            type(R.id.distance_val, "1"); pick(R.id.spinner2, "mm")
            pick(R.id.spinner3, "Vacuum")
            tap(R.id.button_calculate)
            assertEquals(8.854e-13, number(R.id.result_val), 1e-16)

            // Picking None hands k to the typed field, so k = 2 doubles the previous result to
            // 1.7708e-12 F.
            pick(R.id.spinner3, "None"); type(R.id.k_val, "2")
            tap(R.id.button_calculate)
            assertEquals(1.7708e-12, number(R.id.result_val), 1e-16)
            // The constants button must open the dielectric-constant screen.
            tapOpens(R.id.button_Kconst, capacitor_k_const::class.java)
        }
    }

    @Test
    fun parallelPlateNeedsOneKSourceAndBothSizes() {
        open<capacitor_parallel_plate>().run {
            // k must come from exactly one source. No source, an unparsable '.', or a typed k
            // together with a material all give the same message.
            type(R.id.area_val, "1"); type(R.id.distance_val, "1")
            tap(R.id.button_calculate)
            assertEquals("Please enter a K value OR material type (not both, not neither)", text(R.id.result_val))
            type(R.id.k_val, ".")
            tap(R.id.button_calculate)
            assertEquals("Please enter a K value OR material type (not both, not neither)", text(R.id.result_val))
            type(R.id.k_val, "2"); pick(R.id.spinner3, "Water")
            tap(R.id.button_calculate)
            assertEquals("Please enter a K value OR material type (not both, not neither)", text(R.id.result_val))
            // The k sources still conflict here, yet a missing or '.' distance gives the general
            // prompt, so sizes are expected to be checked first.
            type(R.id.distance_val, "")
            tap(R.id.button_calculate)
            assertEquals("Please enter values", text(R.id.result_val))
            type(R.id.distance_val, ".")
            tap(R.id.button_calculate)
            assertEquals("Please enter values", text(R.id.result_val))
        }
    }

    @Test
    fun dielectricMultipliesByK() {
        open<capacitor_dielectric>().run {
            // Teflon is expected to supply k = 2.1, so 10 nF × 2.1 = 21 nF, kept in the picked
            // unit.
            type(R.id.num2_val, "10"); pick(R.id.spinner, "nF"); pick(R.id.spinner2, "Teflon")
            tap(R.id.button_calculate)
            assertEquals("21.0 nF", text(R.id.calculate_val))

            // With material None, the typed k = 3 gives 10 × 3 = 30 nF.
            pick(R.id.spinner2, "None"); type(R.id.num1_val, "3")
            tap(R.id.button_calculate)
            assertEquals("30.0 nF", text(R.id.calculate_val))
            tapOpens(R.id.button_Kconst, capacitor_k_const::class.java)
        }
    }

    @Test
    fun dielectricNeedsCapacitanceAndOneKSource() {
        open<capacitor_dielectric>().run {
            // Capacitance alone, with no k and no material, is rejected with the k-source message.
            type(R.id.num2_val, "10")
            tap(R.id.button_calculate)
            assertEquals("Please enter a K value OR material type (not both, not neither)", text(R.id.calculate_val))
            type(R.id.num1_val, "3"); pick(R.id.spinner2, "Paper")
            tap(R.id.button_calculate)
            assertEquals("Please enter a K value OR material type (not both, not neither)", text(R.id.calculate_val))
            // A blank or '.' capacitance gets its own message, even while the k sources conflict.
            type(R.id.num2_val, "")
            tap(R.id.button_calculate)
            assertEquals("Please enter capacitor value", text(R.id.calculate_val))
            type(R.id.num2_val, ".")
            tap(R.id.button_calculate)
            assertEquals("Please enter capacitor value", text(R.id.calculate_val))
        }
    }
}
