/*
 * Solves Ohm's law for whichever of voltage, current or resistance is left blank once the other
 * two fields hold numbers and calculate is pressed. onCreate finds the views and fills the unit
 * spinner. The click handler counts the numeric fields and, only when there are exactly two,
 * computes the third, passing resistance through convertToOhms first. It writes a label, a result
 * and scaled equivalents to three text views; any other count shows a prompt instead.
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

class resistor_ohms_law : AppCompatActivity() {

    /**
     * Scales the entered resistance to ohms by 10^3, 10^6 or 10^9 when the spinner shows the K, M
     * or G ohm label; any other label leaves it unchanged, e.g. 4.7 with K gives 4700. Text that
     * does not parse throws NumberFormatException.
     */
    fun convertToOhms(inputval: String, spinnerVal: Spinner): Float {
        var r1 = inputval.toFloat()
        val omega = resources.getString(R.string.ohm)
        // Labels are built from the same ohm string resource, so they match only if the
        // R.array.ohms_units entries are spelled this way.
        if(spinnerVal.selectedItem.toString()=="K$omega"){
            r1*=10.0.pow(3).toFloat()
        }else if(spinnerVal.selectedItem.toString()=="M$omega"){
            r1*=10.0.pow(6).toFloat()
        }else if(spinnerVal.selectedItem.toString()=="G$omega"){
            r1*=10.0.pow(9).toFloat()
        }
        return r1
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resistor_ohms_law)


        //back button code
        val backBtn :Button = findViewById(R.id.back_button)
        backBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Starts resistor_MainActivity as a new activity without finishing this one, so
                // each press adds another screen to the back stack.
                val intent = Intent(this@resistor_ohms_law, resistor_MainActivity::class.java)
                startActivity(intent)
            }
        })

        val spinner1 : Spinner = findViewById(R.id.resistor_spinner_rvalue)



        //this calculate button code
        val calculate: Button = findViewById(R.id.button_calculate)

        //views for calculations
        val voltage :EditText =findViewById(R.id.v_val)
        val current :EditText =findViewById(R.id.i_val)
        val resistance :EditText =findViewById(R.id.r_val)



        //these are the result feilds
        val resultText :TextView =findViewById(R.id.result_txt)
        val result :TextView =findViewById(R.id.result_val)
        val result_convert :TextView =findViewById(R.id.equiv_val)

        //spinner set up
        val adapter = ArrayAdapter.createFromResource(
            this,
            R.array.ohms_units,
            R.layout.resistor_spinner_item_1
        )
        adapter.setDropDownViewResource(R.layout.resistor_spinner_dropdown_item_1)
        spinner1.adapter=adapter

        calculate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                //collapse keyboard
                val imm: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // hideSoftInputFromWindow needs a view's window token; when nothing has focus, a
                // new View is used so the call still has one.
                var view: View? = this@resistor_ohms_law.getCurrentFocus()
                if (view == null) {
                    view = View(this@resistor_ohms_law)
                }
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);


                // Blank or non-numeric text counts as missing, so three filled fields also fall to
                // the prompt.
                var valuesEntered =0
                if(voltage.text.toString().toFloatOrNull() != null){
                    valuesEntered++
                }
                if(current.text.toString().toFloatOrNull() != null){
                    valuesEntered++
                }
                if(resistance.text.toString().toFloatOrNull() != null){
                    valuesEntered++
                }


                //what to do if there are exactly 2 of the 3 values
                if(valuesEntered==2){
                    val omega = resources.getString(R.string.ohm)
                    // Only one of these three checks can succeed, since with two values entered
                    // exactly one field fails to parse.
                    if(voltage.text.toString().toFloatOrNull() == null){
                        //if voltage is missing
                        resultText.text="Voltage:"
                        val iResult_val = current.text.toString().toFloat()
                        // Resistance is converted first, e.g. 2 A with 1.5 K selected gives 3000
                        // Volts and 3000000 millivolts.
                        val result_val = iResult_val * convertToOhms(resistance.text.toString(),spinner1)
                        result.text="$result_val Volts"
                        result_convert.text="\nEquivalency:\n${result_val*10.0.pow(3).toFloat()} Millivolts (mV)"
                    }
                    if(current.text.toString().toFloatOrNull() == null){
                        //if current is missing
                        resultText.text="Current:"
                        val rResult_val =convertToOhms(resistance.text.toString(),spinner1)
                        // A resistance of 0 yields Infinity or NaN from float division rather than
                        // an exception.
                        val result_val = voltage.text.toString().toFloat() / rResult_val
                        result.text="$result_val Amps"
                        result_convert.text="\nEquivalency:\n${result_val*10.0.pow(3).toFloat()} Milliamps (mA)"
                    }
                    if(resistance.text.toString().toFloatOrNull() == null){
                        //if resistance is missing
                        resultText.text="Resistance:"
                        // This result is always in plain ohms, whatever the spinner shows, e.g. 5
                        // V / 0.002 A gives 2500, shown as about 2.5 K, 0.0025 M and 2.5E-6 G.
                        val result_val = voltage.text.toString().toFloat() / current.text.toString().toFloat()
                        result.text="$result_val $omega"
                        result_convert.text="\nEquivalency:\n~${result_val * 10.0.pow(-3).toFloat()} KiloOhms (K$omega)\n~${result_val * 10.0.pow(-6).toFloat()} MegaOhms (M$omega)\n~${result_val * 10.0.pow(-9).toFloat()} GigaOhms (G$omega)"
                    }
                }else{

                    // Covers 0, 1 or 3 numeric fields and clears the old results so they are not
                    // read as answers to the new input.
                    resultText.text="Entered: ${valuesEntered} values\nNeed to enter 2."
                    result.text=""
                    result_convert.text=""
                }
            }
        })



    }

}
