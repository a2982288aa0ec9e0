/*
 * Solves the inductor relation V = L·dI/dt for whichever one of inductance, voltage or current
 * change rate is left blank, reading the other two from text fields. A Spinner picks the unit of
 * an entered inductance, and convertToHenrys scales that value to henrys before voltage or dI/dt
 * is worked out. Each Calculate press hides the keyboard and counts the fields that parse as
 * floats. It then either writes the result and its unit equivalents into three TextViews or
 * reports how many values were entered.
 */
package com.velrerel.componenttoolbox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import kotlin.math.pow

class inductor_voltage : AppCompatActivity() {
    /**
     * Divides the parsed number by the power of ten named by the spinner text, so "4.7" with "nH"
     * gives 4.7 / 10^9 = 4.7e-9 H. The match is exact string equality, and toFloat throws
     * NumberFormatException on text that is not a number.
     */
    fun convertToHenrys(inputNum : String,spinner : String) : Float{
        return if(spinner=="uH") {
            inputNum.toFloat() / 10f.pow(6)
        }
        else if(spinner=="nH") {
            inputNum.toFloat() / 10f.pow(9)
        }
        else if(spinner=="pH") {
            inputNum.toFloat() / 10f.pow(12)
        }
        else
        {// if none of the cases is satisfied, the value is in Henrys
            inputNum.toFloat()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inductor_voltage)

        val backButton: Button = findViewById(R.id.back_button)
        backButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(this@inductor_voltage, inductor_MainActivity::class.java)
                startActivity(intent)
            }
        })


        val henryunit : Spinner = findViewById(R.id.henrys_unit)
        val calculateButton: Button = findViewById(R.id.button_calculate)
        val l = findViewById<EditText>(R.id.l_val)
        val v = findViewById<EditText>(R.id.v_val)
        val didt = findViewById<EditText>(R.id.didt_val)
        val text = findViewById<TextView>(R.id.result_txt)
        val finalValue = findViewById<TextView>(R.id.result_val)
        val equivalentValues = findViewById<TextView>(R.id.equiv_val)

        // Fills the unit spinner from the henry_units string array; convertToHenrys recognises
        // only uH, nH and pH and treats any other entry as henrys.
        ArrayAdapter.createFromResource(
            this,
            R.array.henry_units,
            R.layout.inductor_spinner_item_1
        ).also { adapter ->
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(R.layout.inductor_spinner_dropdown_item_1)
            // Apply the adapter to the spinner
            henryunit.adapter = adapter
        }

        calculateButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

                // on below line we are hiding our keyboard.
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus?.windowToken, 0
                )
                // Exactly two of the three fields must hold numbers. The other one is the value
                // that gets solved for.
                var filledParts = 0
                // A field counts as filled only if its text parses as a float, so blank text or a
                // lone "-" counts as missing.
                if(l.text.toString().toFloatOrNull() != null) filledParts++
                if(v.text.toString().toFloatOrNull() != null) filledParts++
                if(didt.text.toString().toFloatOrNull() != null) filledParts++
                if(filledParts==2)
                {
                    // With exactly two fields filled, exactly one is unparseable, so only one of
                    // the three branches below runs and sets the labels.
                    if(l.text.toString().toFloatOrNull() == null) {
                        text.text="Inductance:"
                        // Inductance comes out in henrys straight from V / (dI/dt), without
                        // reading the spinner, and the equivalents multiply it by 10^6, 10^9 and
                        // 10^12.
                        val inductance = (v.text.toString().toFloat()/didt.text.toString().toFloat())
                        finalValue.setText(inductance.toString()+" Henrys")
                        equivalentValues.setText("\nEquivalency:\n~"+(inductance*10f.pow(6)).toString()+" MicroHenrys (uH)\n" +
                                "~"+(inductance*10f.pow(9)).toString()+" NanoHenrys (nH)\n" +
                                "~"+(inductance*10f.pow(12)).toString()+" PicoHenrys (pH)")
                    }
                    if(v.text.toString().toFloatOrNull() == null){
                        text.text="Voltage:"
                        var unitToUse = henryunit.selectedItem.toString()
                        // Example: 10 with uH and a dI/dt of 2 gives about 1.0E-5 × 2 = 2.0E-5
                        // Volts, shown as about 0.02 mV after the ×10^3 equivalent.
                        val voltage = convertToHenrys(l.text.toString(),unitToUse)*didt.text.toString().toFloat()
                        finalValue.setText(voltage.toString()+" Volts")
                        equivalentValues.setText("\nEquivalency:\n"+
                                (voltage*10f.pow(3)).toString()+" MilliVolts (mV)")
                    }
                    if(didt.text.toString().toFloatOrNull() == null){
                        text.text="dI/dT:"
                        var unitToUse = henryunit.selectedItem.toString()
                        // This is float division, so a zero inductance gives Infinity or NaN
                        // instead of throwing, and that text is shown as the result; the same
                        // holds for a zero dI/dt above.
                        val amps_sec = v.text.toString().toFloat()/convertToHenrys(l.text.toString(),unitToUse)
                        finalValue.setText(amps_sec.toString()+" Amps/sec")
                        equivalentValues.setText("\nEquivalency:\n"+
                                "~"+(amps_sec*10f.pow(3)).toString()+" MilliAmps/sec (mA/s)")
                    }
                }
                else
                {
                    // Covers zero, one or three parsed values; both result views are cleared so an
                    // earlier answer does not stay on screen.
                    text.text="Entered: $filledParts values\nNeed to enter 2."
                    finalValue.setText("")
                    equivalentValues.setText("")
                }
            }
        })

    }
    }
