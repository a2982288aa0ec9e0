/*
 * Robolectric tests for the resistor calculator and code screens. Each block gets a screen with
 * open<…>(), enters inputs with type and pick, taps calculate, and checks the text or parsed
 * number shown. Local helpers build a fresh screen per case where many single-input cases are
 * compared. Those cases cover the power-formula pairs and the SMD code decoder. Other blocks blank
 * a field or type '.' to check that unparsable entries count as missing.
 */
package com.velrerel.componenttoolbox

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResistorTest {

    @Test
    fun inParallelAddsReciprocals() {
        // 1 kΩ in parallel with 1 kΩ is 1/(1/1000 + 1/1000) = 500 Ω, shown with a trailing ' Ω'.
        open<resistor_in_parallel>().run {
            type(R.id.resistor_1, "1"); pick(R.id.spinner1, "KΩ")
            type(R.id.resistor_2, "1"); pick(R.id.spinner2, "KΩ")
            tap(R.id.button_calculate)
            assertEquals(500.0, number(R.id.resistor_eq), 1e-3)
            assertTrue(text(R.id.resistor_eq).endsWith(" Ω"))
            assertTapToggles(R.id.imageView, R.drawable.resistor_parallel_circuit, R.drawable.resistor_parallel)
        }
        open<resistor_in_parallel>().run {
            type(R.id.resistor_1, ".")
            tap(R.id.button_calculate)
            assertEquals("Please enter values", text(R.id.resistor_eq))
        }
    }

    @Test
    fun inSeriesAdds() {
        open<resistor_in_series>().run {
            // The second resistor has no unit picked and counts as 470 Ω, so the sum is 1470 Ω.
            // The approximate line restates it as 1.47 kΩ.
            type(R.id.resistor_1, "1"); pick(R.id.spinner1, "KΩ")
            type(R.id.resistor_2, "470")
            tap(R.id.button_calculate)
            assertEquals("1470.0 Ω", text(R.id.resistor_eq))
            assertTrue(text(R.id.equivalent).contains("~1.47 KiloOhms (KΩ)"))
            assertTapToggles(R.id.imageView, R.drawable.resistor_series_circuit, R.drawable.resistor_series)
        }
        open<resistor_in_series>().run {
            type(R.id.resistor_1, ".")
            tap(R.id.button_calculate)
            assertEquals("Please enter values", text(R.id.resistor_eq))
        }
    }

    @Test
    fun ohmsLawSolvesForTheEmptyField() {
        open<resistor_ohms_law>().run {
            // The blank field picks what is solved: V = IR = 0.002 × 1000 = 2 V.
            type(R.id.i_val, "0.002"); type(R.id.r_val, "1"); pick(R.id.resistor_spinner_rvalue, "KΩ")
            tap(R.id.button_calculate)
            assertEquals("Voltage:", text(R.id.result_txt))
            assertEquals("2.0 Volts", text(R.id.result_val))
        }
        open<resistor_ohms_law>().run {
            // R = V/I = 5/0.01 = 500 Ω.
            type(R.id.v_val, "5"); type(R.id.i_val, "0.01")
            tap(R.id.button_calculate)
            assertEquals("500.0 Ω", text(R.id.result_val))
        }
        open<resistor_ohms_law>().run {
            // I = V/R = 5/1000 = 0.005 A.
            type(R.id.v_val, "5"); type(R.id.r_val, "1"); pick(R.id.resistor_spinner_rvalue, "KΩ")
            tap(R.id.button_calculate)
            assertEquals("0.005 Amps", text(R.id.result_val))

            // All three filled is one too many. The count message shows, and the result line is
            // emptied.
            type(R.id.i_val, "1")
            tap(R.id.button_calculate)
            assertEquals("Entered: 3 values\nNeed to enter 2.", text(R.id.result_txt))
            assertEquals("", text(R.id.result_val))
            // '.' is not counted, so two valid inputs remain and current is solved again.
            type(R.id.i_val, ".")
            tap(R.id.button_calculate)
            assertEquals("0.005 Amps", text(R.id.result_val))
        }
    }

    @Test
    fun powerSolvesTheOtherTwo() {
        open<resistor_power>().run {
            // Two inputs yield the other two: R = V/I = 500 Ω and P = VI = 0.05 W. Only a prefix
            // is compared because floating-point arithmetic prints 0.0499999….
            type(R.id.v_val, "5"); type(R.id.i_val, "0.01")
            tap(R.id.button_calculate)
            assertTrue(text(R.id.result_txt).startsWith("Resistance: 500.0 Ω\nPower: 0.0499999"))
        }
        open<resistor_power>().run {
            // V = IR = 2 V and P = I²R = 0.004 W, again compared by prefix.
            type(R.id.r_val, "1"); pick(R.id.spinner_rval, "KΩ"); type(R.id.i_val, "0.002")
            tap(R.id.button_calculate)
            assertTrue(text(R.id.result_txt).startsWith("Voltage: 2.0 Volts\nPower: 0.00400000"))
        }
    }

    @Test
    fun powerCoversEveryPairAndNeedsTwoValues() {
        // A fresh screen per call, with all four fields typed even when empty. The summary text is
        // returned.
        fun solve(v: String, i: String, r: String, p: String) = open<resistor_power>().run {
            type(R.id.v_val, v); type(R.id.i_val, i); type(R.id.r_val, r); type(R.id.p_val, p)
            tap(R.id.button_calculate)
            text(R.id.result_txt)
        }
        // I = 0.5, P = 2 gives R = P/I² = 8 Ω and V = P/I = 4 V.
        assertEquals("Resistance: 8.0 Ω\nVoltage: 4.0 Volts", solve("", "0.5", "", "2"))
        // V = 12, P = 6 gives R = V²/P = 24 Ω and I = P/V = 0.5 A.
        assertEquals("Resistance: 24.0 Ω\nCurrent: 0.5 Amps", solve("12", "", "", "6"))
        // R = 100, P = 0.25 gives V = √(PR) = 5 V and I = √(P/R) = 0.05 A.
        assertEquals("Voltage: 5.0 Volts\nCurrent: 0.05 Amps", solve("", "", "100", "0.25"))
        // V = 9, R = 1000 gives I = V/R = 0.009 A and P = V²/R = 0.081 W.
        assertEquals("Current: 0.009 Amps\nPower: 0.081 Watts", solve("9", "", "1000", ""))
        assertEquals("You entered: 1 values\nNeed to enter 2.", solve("5", "", "", ""))
        // '.' beside one real value still counts as a single entry.
        assertEquals("You entered: 1 values\nNeed to enter 2.", solve(".", "0.01", "", ""))
    }

    @Test
    fun voltageDividerScalesByR2OverTheSum() {
        open<resistor_voltage_divider>().run {
            // Vout = Vin·R2/(R1 + R2) = 5 × 1000/2000 = 2.5 V, also shown as 2500 mV.
            type(R.id.vin_val, "5")
            type(R.id.r1_val, "1"); pick(R.id.spinner1, "KΩ")
            type(R.id.r2_val, "1"); pick(R.id.spinner2, "KΩ")
            tap(R.id.button_calculate)
            assertEquals("2.5 Volts (V)", text(R.id.vout_val))
            assertEquals("2500.0 MilliVolts (mV)", text(R.id.equivalent))
            assertTapToggles(R.id.imageView, R.drawable.resistor_voltage_divider_circuit, R.drawable.resistor_voltage_divider)

            // Blanking R2 or setting it to '.' leaves two of three inputs.
            type(R.id.r2_val, "")
            tap(R.id.button_calculate)
            assertEquals("Entered: 2\nNeed to enter 3", text(R.id.vout_val))
            type(R.id.r2_val, ".")
            tap(R.id.button_calculate)
            assertEquals("Entered: 2\nNeed to enter 3", text(R.id.vout_val))
        }
    }

    @Test
    fun resistanceFromMaterialOrTypedResistivity() {
        open<resistor_resistance>().run {
            // Copper is expected to supply ρ = 1.68e-8 Ω·m, so R = ρL/A = 1.68e-8 × 1 m / 1e-6 m²
            // = 0.0168 Ω.
            pick(R.id.spinner3, "Copper")
            type(R.id.l_val, "1"); pick(R.id.spinner1, "m")
            type(R.id.a_val, "1"); pick(R.id.spinner2, "mm")
            tap(R.id.button_calculate)
            assertEquals("0.0168 Ω", text(R.id.result_val))

            // With material None, the typed ρ = 0.5, L = 1 cm = 0.01 m and the same 1 mm² area
            // give 0.5 × 0.01 / 1e-6 = 5000 Ω.
            pick(R.id.spinner3, "None"); type(R.id.p_val, "0.5"); pick(R.id.spinner1, "cm")
            tap(R.id.button_calculate)
            assertEquals(5000.0, number(R.id.result_val), 1e-2)
            tapOpens(R.id.button_questionMark, resistor_p_constant::class.java)
        }
    }

    @Test
    fun resistanceNeedsSizesAndOneResistivity() {
        open<resistor_resistance>().run {
            // Resistivity needs exactly one source. None, '.', or a typed value plus a material
            // all give the message containing 'OR material'.
            type(R.id.l_val, "1"); type(R.id.a_val, "1")
            tap(R.id.button_calculate)
            assertTrue(text(R.id.result_val).contains("OR material"))
            type(R.id.p_val, ".")
            tap(R.id.button_calculate)
            assertTrue(text(R.id.result_val).contains("OR material"))
            type(R.id.p_val, "0.5"); pick(R.id.spinner3, "Gold")
            tap(R.id.button_calculate)
            assertTrue(text(R.id.result_val).contains("OR material"))
            // The sources still conflict, but a missing or '.' length reports the value-count
            // prompt, so sizes are checked first.
            type(R.id.l_val, "")
            tap(R.id.button_calculate)
            assertEquals("Please enter 3 values", text(R.id.result_val))
            type(R.id.l_val, ".")
            tap(R.id.button_calculate)
            assertEquals("Please enter 3 values", text(R.id.result_val))
        }
    }

    @Test
    fun convertShowsEveryUnit() {
        open<resistor_convert>().run {
            // 4.7 kΩ is split into lines: 4700 Ω, a kΩ line checked only by suffix, 0.0047 MΩ and
            // 4.7e-6 GΩ.
            type(R.id.resistor_val, "4.7"); pick(R.id.units, "KΩ")
            tap(R.id.button_calculate)
            val lines = text(R.id.calculate_val).lines()
            assertEquals("4700.0 Ohms (Ω)", lines[0])
            assertTrue(lines[1].endsWith("KiloOhms (KΩ)") && lines[2] == "0.0047 MegaOhms (MΩ)" && lines[3] == "4.7E-6 GigaOhms (GΩ)")

            type(R.id.resistor_val, "")
            tap(R.id.button_calculate)
            assertEquals("Please enter a value", text(R.id.calculate_val))
            type(R.id.resistor_val, ".")
            tap(R.id.button_calculate)
            assertEquals("Please enter a value", text(R.id.calculate_val))
        }
    }

    @Test
    fun colourBandsReadFourOrFiveBands() {
        open<resistor_code_to_value>().run {
            // Four bands: digits 1 and 0, Red ×10², so 1000 Ω. Gold is 5%.
            pick(R.id.spinner1, "Brown"); pick(R.id.spinner2, "Black"); pick(R.id.spinner3, "Red"); pick(R.id.spinner4, "Gold")
            tap(R.id.button_calculate)
            assertEquals("~1000.0 Ω", text(R.id.calculate_val))
            assertEquals("Tolerance: 5%", text(R.id.output_tolerance))

            // Five bands: digits 1, 0, 0, Brown ×10, and Brown as the tolerance band for 1%. 100 ×
            // 10 gives the same 1000 Ω.
            pick(R.id.spinner3, "Black"); pick(R.id.spinner4, "Brown"); pick(R.id.spinner5, "Brown")
            tap(R.id.button_calculate)
            assertEquals("~1000.0 Ω", text(R.id.calculate_val))
            assertEquals("Tolerance: 1%", text(R.id.output_tolerance))
            assertTapToggles(R.id.resistor_ctvImg, R.drawable.five_resistor_ctv, R.drawable.four_resistor_ctv)

            // A missing digit band is rejected, and the value line is emptied.
            pick(R.id.spinner2, "None")
            tap(R.id.button_calculate)
            assertEquals("ERROR, please input either 4 or 5 values", text(R.id.output_tolerance))
            assertEquals("", text(R.id.calculate_val))
        }
    }

    @Test
    fun smdCodesInEachSystem() {
        fun decode(code: String) = open<smd_resistor_code_to_value>().run {
            type(R.id.inputVal, code)
            tap(R.id.button_calculate)
            // Joining the detected system and the value lets each case check both.
            text(R.id.type_val) + " | " + text(R.id.calculate_val)
        }
        // 472 is 47 × 10² = 4700 Ω in the three-digit system.
        assertEquals("Type: THREE value system | 4700.0Ω", decode("472"))
        // 01C uses the EIA-96 table: index 01 is 100 and C multiplies by 100, giving 10000 Ω.
        assertEquals("Type: EIA-96 System | 10000.0Ω", decode("01C"))
        // R marks the decimal point, so 4R7 is 4.7 Ω. Only the prefix is compared.
        assertTrue(decode("4R7").startsWith("Type: THREE value system | 4.7"))
        // R5 is a two-character code for 0.5 Ω, and R47 below is a three-character code for 0.47
        // Ω.
        assertEquals("Type: TWO value system | 0.5Ω", decode("R5"))
        // 4702 is 470 × 10² = 47000 Ω in the four-digit system.
        assertEquals("Type: FOUR value system | 47000.0Ω", decode("4702"))
        assertEquals("Type: THREE value system | 0.47Ω", decode("R47"))
    }

    @Test
    fun smdRejectsShortOutOfRangeAndUnknownCodes() {
        fun decode(code: String) = open<smd_resistor_code_to_value>().run {
            type(R.id.inputVal, code)
            tap(R.id.button_calculate)
            text(R.id.calculate_val)
        }
        // One digit is too short. Index 00 gets the EIA-96 range message. A bare two-digit code, a
        // letter after R and a dot are all rejected.
        assertEquals("Error: Value must be at least 2 digits long", decode("4"))
        assertEquals("Numerical value of EIA-96 only goes up to 96, please enter lower number", decode("00C"))
        assertEquals("Error: this value is not accepted", decode("47"))
        assertEquals("Error: this value is not accepted", decode("4RC"))
        assertEquals("Error: this value is not accepted", decode("R.47"))
    }

    @Test
    fun potentiometerCode() {
        open<potentiometer_code_to_value>().run {
            // Digits 1, 0, 4 give 10 × 10⁴ = 100000 Ω, restated as 100 kΩ.
            type(R.id.num1_val, "1"); type(R.id.num2_val, "0"); type(R.id.num3_val, "4")
            tap(R.id.button_calculate)
            assertEquals("100000.0Ω", text(R.id.calculate_val))
            assertTrue(text(R.id.equivalent).contains("100.0 KiloOhms (KΩ)"))

            // A blank digit stops the calculation and clears the equivalent line too.
            type(R.id.num2_val, "")
            tap(R.id.button_calculate)
            assertEquals("Please enter values", text(R.id.calculate_val))
            assertEquals("", text(R.id.equivalent))
        }
    }
}
