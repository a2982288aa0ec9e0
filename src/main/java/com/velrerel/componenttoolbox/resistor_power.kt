/*
 * Computes the two unknowns among a resistor's voltage, current, resistance and power from any two
 * values the user types in, using Ohm's law and P = V·I. onCreate wires up the layout's four
 * number fields, a resistance-unit spinner and two buttons. The calculate handler counts which
 * fields parse as floats, continues only when exactly two do, and picks a formula branch by which
 * fields are empty. A given resistance is first scaled to base ohms by convertToOhms using the
 * spinner's unit, while a computed resistance is written in base ohms. Results go into one text
 * view as plain strings.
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

class resistor_power : AppCompatActivity() {
    /**
     * Scales the typed resistance to base ohms by matching the spinner's selected text against the
     * ohm symbol prefixed with K, M or G; for example, "4.7" with the K entry gives 4.7 × 10^3 =
     * 4700. Any other selection returns the number unscaled. inputval must parse as a float, since
     * toFloat throws otherwise, and callers only pass text already checked with toFloatOrNull.
     */
    fun convertToOhms(inputval:String,spinnerVal: Spinner): Float {
        val ohm:String = resources.getString(R.string.ohm)
        if (spinnerVal.selectedItem.toString() == "K" + ohm) {
            return(inputval.toFloat() * 10.0.pow(3).toFloat())
        } else if (spinnerVal.selectedItem.toString() == "M" + ohm) {
            return(inputval.toFloat() * 10.0.pow(6).toFloat())
        } else if (spinnerVal.selectedItem.toString() == "G" + ohm) {
            return(inputval.toFloat() * 10.0.pow(9).toFloat())
        } else {
            return(inputval.toFloat())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resistor_power)

        // Returns to the resistor menu by launching resistor_MainActivity as a new activity.
        findViewById<Button>(R.id.back_button).setOnClickListener {
            val intent = Intent(this, resistor_MainActivity::class.java)
            startActivity(intent)
        }

        val spinnerR = findViewById<Spinner>(R.id.spinner_rval)
        val buttonCalculate = findViewById<Button>(R.id.button_calculate)
        val valV = findViewById<EditText>(R.id.v_val)
        val valI = findViewById<EditText>(R.id.i_val)
        val valR = findViewById<EditText>(R.id.r_val)
        val valP = findViewById<EditText>(R.id.p_val)
        val resultTxt=findViewById<TextView>(R.id.result_txt)

        // Fills the unit spinner from the ohms_units array; its entries must read exactly as
        // convertToOhms compares them, or a selected unit will not be scaled.
        val adapter = ArrayAdapter.createFromResource(
            this,
            R.array.ohms_units,
            R.layout.resistor_spinner_item_1
        ) // layout for items
        // Specify the layout to use when the list of choice appears
        adapter.setDropDownViewResource(R.layout.resistor_spinner_dropdown_item_1)
        // Apply the adapter to the spinner
        spinnerR.setAdapter(adapter)

        buttonCalculate.setOnClickListener {
            //hide the keyboard
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // currentFocus may be null when no view has focus, in which case a null window token
            // is passed.
            imm.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)

            // see how many values entered
            var valn = 0
            // A field counts as entered only when its text is a number.
            if (valV.text.toString().toFloatOrNull() != null) {
                valn++
            }
            if (valI.text.toString().toFloatOrNull() != null) {
                valn++
            }
            if (valR.text.toString().toFloatOrNull() != null) {
                valn++
            }
            if (valP.text.toString().toFloatOrNull() != null) {
                valn++
            }

            // With exactly two fields filled, the two empty ones are the unknowns; more values
            // would overdetermine the circuit and fewer leave it unsolvable, so both cases fall to
            // the message at the end.
            if (valn == 2) { //correct amount of values entered
                //ohms
                val ohm:String = resources.getString(R.string.ohm)
                if (valR.text.toString().toFloatOrNull() == null) {//missing r value
                    if (valV.text.toString().toFloatOrNull() == null) {//missing volts value
                        val pval = valP.text.toString().toFloat()
                        val ival = valI.text.toString().toFloat()
                        // From P = I²R: for P = 2 and I = 0.5, R = 2 / 0.25 = 8 ohms and V = P / I
                        // = 4 volts.
                        val rval = pval/ival.pow(2)
                        //rx = p/i2
                        //vx = p/i
                        resultTxt.setText("Resistance: "+rval+ " " + ohm +"\nVoltage: "+pval/ival+" Volts")
                    }
                    if (valI.text.toString().toFloatOrNull() == null) {//missing current value
                        val pval = valP.text.toString().toFloat()
                        val vval = valV.text.toString().toFloat()
                        // From P = V²/R and P = V·I, so R = V²/P and I = P/V; for V = 12 and P =
                        // 6, R = 24 ohms and I = 0.5 amps.
                        val rval = vval.pow(2)/pval
                        //rx = vx2/px
                        //ix = px/vx
                        resultTxt.setText("Resistance: "+rval+ " "+ohm+"\nCurrent: "+pval/vval+" Amps")
                    }
                    if (valP.text.toString().toFloatOrNull() == null) {//missing power value
                        val vval = valV.text.toString().toFloat()
                        val ival = valI.text.toString().toFloat()
                        val rval = (vval/ival)
                        //px = vx*ix
                        resultTxt.setText("Resistance: "+rval+ " "+ohm+"\nPower: "+vval*ival+" Watts")
                    }
                } else { // r has value, don't need it
                    if (valV.text.toString().toFloatOrNull() == null) {//missing volts value
                        if (valP.text.toString().toFloatOrNull() == null) {//missing power value
                            val ival = valI.text.toString().toFloat()
                            val rval = convertToOhms(valR.text.toString(), spinnerR)
                            val pval = rval * ival.pow(2)
                            val vval = rval * ival
                            //px = rx * ix2
                            //vx = rx * ix
                            resultTxt.setText("Voltage: "+vval+" Volts\nPower: "+pval+" Watts")
                        }
                        if (valI.text.toString().toFloatOrNull() == null) {//missing current value
                            val pval = valP.text.toString().toFloat()
                            val rval = convertToOhms(valR.text.toString(), spinnerR)
                            // The square roots are taken in Double and narrowed back to Float; for
                            // P = 2 and R = 8, V = sqrt(16) = 4 and I = sqrt(0.25) = 0.5.
                            val vval = (pval * rval).toDouble().pow(0.5).toFloat()
                            val ival = (pval / rval).toDouble().pow(0.5).toFloat()
                            //vx = sqrt(px*rx)
                            //ix = sqrt(px/rx)
                            resultTxt.setText("Voltage: "+vval+" Volts\nCurrent: "+ival+" Amps")
                        }
                    } else {//don't need volts value
                        if (valI.text.toString().toFloatOrNull() == null) {//missing current value
                            if (valP.text.toString().toFloatOrNull() == null) {//missing power value
                                val vval = valV.text.toString().toFloat()
                                val rval = convertToOhms(valR.text.toString(), spinnerR)
                                // For V = 9 and R = 3 ohms, I = 3 amps and P = 81 / 3 = 27 watts.
                                val ival = vval / rval
                                val pval = vval.pow(2) / rval
                                //ix = vx/rx
                                //px = vx2/rx
                                resultTxt.setText("Current: "+ival+" Amps\nPower: "+pval+" Watts")
                            }
                        }else{
                            resultTxt.setText("Catastrophic error. Please send this to support@mail.example")
                        }
                    }
                }
            } else {
                // Reports how many fields parsed as numbers; text that fails to parse is not
                // counted.
                resultTxt.setText("You entered: " + valn + " values\nNeed to enter 2.")
            }
        }
    }
}
