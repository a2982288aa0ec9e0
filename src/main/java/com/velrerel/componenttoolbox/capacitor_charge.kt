/*
 * Solves q = C times V for whichever one of capacitance, voltage and charge the user leaves blank.
 * The calculate button's listener counts the fields that parse as numbers, and with exactly two it
 * fills the three result views; otherwise it reports how many were entered and clears the value
 * views. Voltage and charge read capacitance through convertToFarads, using the unit the spinner
 * shows, while a solved capacitance is written in farads with micro, nano and pico equivalents.
 * All values are Float, so results carry single-precision rounding.
 */
package com.velrerel.componenttoolbox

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

//Calculate charge
class capacitor_charge : AppCompatActivity() {

    /**
     * Scales a capacitance string to farads by the unit label: "4.7" with "uF" gives 4.7 / 10^6 =
     * 4.7E-6. Matching is exact and case-sensitive, so any other label falls through and the
     * number is returned unchanged. toFloat throws on text that is not a number, so callers pass
     * only fields that already parsed with toFloatOrNull.
     */
    fun convertToFarads(inputNum: String,spinner: String):Float{
        var resultNum = 0f
        if(spinner == "uF"){
            resultNum = inputNum.toFloat()/10.0.pow(6).toFloat()
        }else if(spinner == "nF"){
            resultNum = inputNum.toFloat()/10.0.pow(9).toFloat()
        }else if(spinner == "pF") {
            resultNum = inputNum.toFloat() / 10.0.pow(12).toFloat()
        }else{
            resultNum = inputNum.toFloat()
        }
        return resultNum
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capacitor_charge)

        // Returns to the capacitor menu by starting it with a new intent rather than finishing
        // this screen.
        findViewById<Button>(R.id.back_button).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@capacitor_charge, capacitor_MainActivity::class.java))
            }
        })

        val spinner = findViewById<Spinner>(R.id.c_spinner)
        val button = findViewById<Button>(R.id.button_calculate)
        val cTxt = findViewById<EditText>(R.id.c_val)
        val vTxt = findViewById<EditText>(R.id.v_val)
        val qTxt = findViewById<EditText>(R.id.q_val)
        val resultTxt = findViewById<TextView>(R.id.result_txt)
        val resultNum = findViewById<TextView>(R.id.result_val)
        val equivTxt = findViewById<TextView>(R.id.equiv_val)

        // Fills the unit spinner from the farad_units array; the selected item's text is what
        // convertToFarads compares.
        ArrayAdapter.createFromResource(
            this,
            R.array.farad_units,
            R.layout.capacitor_spinner_item_1
        ).also { adapter ->
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(R.layout.capacitor_spinner_dropdown_item_1)
            // Apply the adapter to the spinner
            spinner.adapter = adapter
        }

        //Listener for the calculate button
        button.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                //Remove keyboard when button is pressed
                val inputManager:InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                val currentFocusedView = this@capacitor_charge.currentFocus
                // currentFocus is null when no view has focus, so the token passed here may be
                // null.
                inputManager.hideSoftInputFromWindow(currentFocusedView?.windowToken,0)

                // Counts the fields that hold a number; one holding only spaces or "." does not.
                var counter = 0

                // A field counts only when its whole text parses as a Float, so an empty field
                // counts as not given, while scientific notation such as 1e-6 counts.
                if(cTxt.text.toString().toFloatOrNull() != null){
                    counter += 1
                }
                if(vTxt.text.toString().toFloatOrNull() != null){
                    counter += 1
                }
                if(qTxt.text.toString().toFloatOrNull() != null){
                    counter += 1
                }

                // Exactly two of C, V and q must be given, and the other one is solved for. The
                // fields do not change below, so only one branch runs.
                if(counter == 2){
                    // With counter at 2, the one field that fails to parse is the unknown.
                    if(cTxt.text.toString().toFloatOrNull() == null){
                        //Asked for C
                        resultTxt.text = "Capacitance:"
                        val q = qTxt.text.toString().toFloat()
                        val v = vTxt.text.toString().toFloat()
                        // q and v are used as entered, so C comes out in farads: q = 0.002 and v =
                        // 4 give 5.0E-4 Farads, about 500 uF. A v of 0 gives Infinity or NaN from
                        // Float division rather than an exception.
                        val C = q/v
                        resultNum.text = "$C Farads"
                        val equiv = "\nEquivalency:" +
                                "\n~" + (C*10.0.pow(6).toFloat()) + " MicroFarads (uF)" +
                                "\n~" + (C*10.0.pow(9).toFloat()) + " NanoFarads (nF)" +
                                "\n~" + (C*10.0.pow(12).toFloat()) + " PicoFarads (pF)"
                        equivTxt.text = equiv

                    }
                    if(vTxt.text.toString().toFloatOrNull() == null){
                        //Asked for V
                        resultTxt.text = "Voltage:"
                        // The spinner unit applies only to the capacitance field; q is read as
                        // coulombs.
                        val s = spinner.selectedItem.toString()
                        val c = convertToFarads(cTxt.text.toString(),s)
                        val q = qTxt.text.toString().toFloat()
                        // Example: 10 with uF gives c = 1.0E-5, and q = 0.001 gives v of about 100
                        // Volts, shown as about 100000 mV. A capacitance of 0 gives Infinity or
                        // NaN.
                        val v = q/c
                        resultNum.text = "$v Volts"
                        val equiv = "\nEquivalency:" +
                                "\n" + (v*10.0.pow(3).toFloat()) + " Millivolts (mV)"
                        equivTxt.text = equiv
                    }
                    if(qTxt.text.toString().toFloatOrNull() == null){
                        //Asked for q
                        resultTxt.text = "Charge:"
                        val s = spinner.selectedItem.toString()
                        val c = convertToFarads(cTxt.text.toString(),s)
                        val v = vTxt.text.toString().toFloat()
                        // Example: 100 with nF gives c = 1.0E-7, and v = 5 gives q = 5.0E-7
                        // Coloumbs, about 0.5 uC.
                        val q = c*v
                        resultNum.text = "$q Coloumbs"
                        val equiv = "\nEquivalency:" +
                                "\n~" + (q*10.0.pow(6).toFloat()) + " MicroColoumbs (uC)" +
                                "\n~" + (q*10.0.pow(9).toFloat()) + " NanoColoumbs (nC)" +
                                "\n~" + (q*10.0.pow(12).toFloat()) + " PicoColoumbs (pC)"
                        equivTxt.text = equiv
                    }
                }else{
                    //Incorrect number of vals
                    resultTxt.text = "Entered: " + counter.toString() + " values\nNeed to enter 2."
                    equivTxt.text = ""
                    resultNum.text = ""
                }


            }
        })



    }

}
