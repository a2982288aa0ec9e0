/*
 * Solves ΔE = ½C(Vf² − Vi²) for whichever of capacitance, initial voltage, final voltage or energy
 * change is left blank. The click handler reads all four fields as text and counts how many parse
 * as numbers. Only when three do it runs the branch for the missing one. The capacitance entry is
 * scaled to farads through convertToFarads, using the unit spinner's selected text. Each branch
 * writes a label, a main result and unit equivalents into three text views.
 */
package com.velrerel.componenttoolbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import kotlin.math.pow
import kotlin.math.sqrt

class capacitor_delta_energy: AppCompatActivity() {
    /**
     * Divides the number by 10^6, 10^9 or 10^12 when the unit text is exactly "uF", "nF" or "pF",
     * and leaves it as farads for any other text; for example, "47" with "nF" gives 4.7e-8. A
     * non-numeric inputNum throws, so callers pass only strings already checked with
     * toFloatOrNull.
     */
    fun convertToFarads(inputNum: String, spinner: String): Float {
        return when (spinner) {
            "uF" ->  inputNum.toFloat() / (10f.pow(6))
            "nF" ->  inputNum.toFloat() / (10f.pow(9))
            "pF" ->  inputNum.toFloat() / (10f.pow(12))
            else -> inputNum.toFloat()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capacitor_delta_energy)
        val backbutton = findViewById<Button>(R.id.back_button)
        // Opens the capacitor menu screen with a new intent; this activity is not finished.
        backbutton.setOnClickListener {
            val intent = Intent(this, capacitor_MainActivity::class.java)
            startActivity(intent)
        }


        val c1_val = findViewById<EditText>(R.id.c1_val)
        val vi_val = findViewById<EditText>(R.id.vi_val)
        val vf_val = findViewById<EditText>(R.id.vf_val)
        val e1_val = findViewById<EditText>(R.id.e1_val)
        val button_calculate = findViewById<Button>(R.id.button_calculate)
        val spinner = findViewById<Spinner>(R.id.spinner)
        val result_txt = findViewById<TextView>(R.id.result_txt)
        val result_val = findViewById<TextView>(R.id.result_val)
        val equiv_val = findViewById<TextView>(R.id.equiv_val)

        // The spinner labels come from farad_units, and a label that is not one of the strings
        // convertToFarads tests for leaves the capacitance unscaled.
        ArrayAdapter.createFromResource(
            this,
            R.array.farad_units,
            R.layout.capacitor_spinner_item_1
        ).also { adapter ->
            adapter.setDropDownViewResource(R.layout.capacitor_spinner_dropdown_item_1)
            spinner.adapter = adapter
        }

        button_calculate.setOnClickListener {
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

            val c1 = c1_val.text.toString()
            val vi = vi_val.text.toString()
            val vf = vf_val.text.toString()
            val e1 = e1_val.text.toString()
            val spinnerString = spinner.selectedItem.toString()

            // Exactly three of the four fields must hold numbers. The single other one is the
            // unknown, so only one of the branches below runs.
            var count = 0
            if(c1.toFloatOrNull() != null) count++
            if(vi.toFloatOrNull() != null) count++
            if(vf.toFloatOrNull() != null) count++
            if(e1.toFloatOrNull() != null) count++

            if(count==3){

                if(c1.toFloatOrNull() == null){ //need to solve for C
                    result_txt.text = "Capacitance:"
                    // Rearranged as C = 2ΔE/(Vf² − Vi²), the result is in farads and the unit
                    // spinner is not read here. For example, ΔE = 4, Vf = 3 and Vi = 1 give 8/(9 −
                    // 1) = 1 F.
                    val answer = (2f*e1.toFloat())/(vf.toFloat()*vf.toFloat()-vi.toFloat()*vi.toFloat())
                    result_val.text = "$answer Farads"
                    val equivString = buildString {
                        append("Equivalency:\n")
                        append("${10f.pow(6)*answer} MicroFarads (uF)\n")
                        append("${10f.pow(9)*answer} NanoFarads (nF)\n")
                        append("${10f.pow(12)*answer} PicoFarads (pF)")
                    }
                    equiv_val.text=equivString
                }
                if(e1.toFloatOrNull() == null){ //need to solve for energy
                    result_txt.text = "Δ Energy:"
                    // The 0.5 literals are Double, so answer is a Double. For example, 2 with uF,
                    // Vf = 10 and Vi = 0 gives 2e-6 × 50 = 1e-4 J, shown as 0.1 mJ.
                    val answer = convertToFarads(c1, spinnerString)*(0.5*vf.toFloat()*vf.toFloat()-0.5*vi.toFloat()*vi.toFloat())
                    result_val.text = "$answer Joules"
                    val equivString = buildString {
                        append("Equivalency:\n")
                        append("${1000.0*answer} MilliJoules (mJ)")
                    }
                    equiv_val.text=equivString
                }
                if(vi.toFloatOrNull() == null){ //need to solve for Vi
                    result_txt.text = "Initial voltage:"
                    // This equals sqrt(Vf² − 2ΔE/C). With C = 1 F, Vf = 3 and ΔE = 4, the radicand
                    // is (8 − 9)/(−1) = 1, so Vi = 1. A negative radicand makes sqrt return NaN,
                    // which is then displayed.
                    val answer = sqrt((2f*e1.toFloat()-convertToFarads(c1, spinnerString)*vf.toFloat()*vf.toFloat())/(-convertToFarads(c1, spinnerString)))
                    result_val.text = "$answer Volts"
                    val equivString = buildString {
                        append("Equivalency:\n")
                        append("${1000*answer} MilliVolts (mV)")
                    }
                    equiv_val.text=equivString
                }
                if(vf.toFloatOrNull() == null){ //need to solve for Vf
                    result_txt.text = "Final voltage:"
                    // This equals sqrt(Vi² + 2ΔE/C); with C = 1 F, Vi = 1 and ΔE = 4 it is sqrt(9)
                    // = 3 V.
                    val answer = sqrt((2f*e1.toFloat()+convertToFarads(c1, spinnerString)*vi.toFloat()*vi.toFloat())/(convertToFarads(c1, spinnerString)))
                    result_val.text = "$answer Volts"
                    val equivString = buildString {
                        append("Equivalency:\n")
                        append("${1000*answer} MilliVolts (mV)")
                    }
                    equiv_val.text=equivString
                }


            }
            else{
                // This is reached with 0, 1, 2 or 4 numeric fields; blank or non-numeric text
                // fails toFloatOrNull and counts as missing.
                result_txt.text = "Please enter 3 values"
                result_val.text = "You entered: $count values"
                equiv_val.text=""
            }
        }



    }



}
