/*
 * Computes a toroid's inductance from turns, core cross-sectional area and radius, and displays it
 * in henrys with micro, nano and pico equivalents. onCreate finds the views, gives the radius and
 * area spinners one shared unit adapter, and registers a calculate listener. That listener parses
 * all three fields, converts area and radius to SI via toMeters with each spinner's unit label,
 * and divides mu times N squared times area by the mean path length.
 */
package com.velrerel.componenttoolbox

import android.content.Context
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

class inductor_toroid : AppCompatActivity() {


    /**
     * The unit sets a base exponent, from -2 for cm to -12 for pm, which is multiplied by power,
     * so "3" in "cm" gives 0.03 m with power 1 and 3e-4 m² with power 2. Any unlisted label is
     * taken as already in meters, and unparsable text throws from toFloat.
     */
    fun toMeters(inputNum : String, inputSpinnerString : String, power : Float) : Float{
        var returnNum = 0.0f
        when (inputSpinnerString) {
            "cm" -> {
                returnNum = inputNum.toFloat() * 10.0f.pow(-2*power)
            }
            "mm" -> {
                returnNum = inputNum.toFloat() * 10.0f.pow(-3*power)
            }
            "um" -> {
                returnNum = inputNum.toFloat() * 10.0f.pow(-6*power)
            }
            "nm" -> {
                returnNum = inputNum.toFloat() * 10.0f.pow(-9*power)
            }
            "pm" -> {
                returnNum = inputNum.toFloat() * 10.0f.pow(-12*power)
            }
            else -> {
                returnNum = inputNum.toFloat()
            }
        }

        return returnNum
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inductor_toroid)

        val back_button = findViewById<Button>(R.id.back_button)
        back_button.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?){
                val i = Intent(this@inductor_toroid, inductor_MainActivity::class.java)
                startActivity(i)
            }
        })

        val r_spinner = findViewById<Spinner>(R.id.spinner)
        val area_spinner = findViewById<Spinner>(R.id.spinner2)
        val calculateButton = findViewById<Button>(R.id.button_calculate)
        val n_text = findViewById<EditText>(R.id.n_val)
        val r_text = findViewById<EditText>(R.id.r_val)
        val a_text = findViewById<EditText>(R.id.a_val)
        val result_text = findViewById<TextView>(R.id.result_val)
        val equiv_text = findViewById<TextView>(R.id.equia_val)


        ArrayAdapter.createFromResource(
            this,
            R.array.meter_units,
            R.layout.inductor_spinner_item_1
        ).also { adapter ->
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(R.layout.inductor_spinner_dropdown_item_1)
            // Apply the adapter to the spinner
            r_spinner.adapter = adapter
            area_spinner.adapter = adapter
        }

        calculateButton.setOnClickListener(){
            (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)

            var inputs_filled_count = 0

            // Only fields holding a number are counted.
            if(n_text.text.toString().toFloatOrNull() != null){inputs_filled_count++}
            if(r_text.text.toString().toFloatOrNull() != null){inputs_filled_count++}
            if(a_text.text.toString().toFloatOrNull() != null){inputs_filled_count++}

            // The calculation runs only when all three fields counted, which guarantees the
            // unchecked toFloat calls below succeed; otherwise the count is reported.
            if(inputs_filled_count == 3) {

                // Permeability of free space (H/m)
                val mu = 10.0f.pow(-6.0f).toDouble() * 1.25663706

                val Area_coil = toMeters(a_text.text.toString(),
                    area_spinner.getSelectedItem().toString(), 2.0f)


                // The 2πr path length is formed from the radius in the division below.
                val r_coilmeters = toMeters(r_text.text.toString(),
                    r_spinner.getSelectedItem().toString(), 1.0f)


                val nSQrd = n_text.text.toString().toFloat().pow(2.0f)

                // Mean path length of the toroid is 2 * pi * r
                val result =
                    (nSQrd * Area_coil).toDouble() * mu / (r_coilmeters.toDouble() * 6.28318530737958)
                // Example: 100 turns, 1 cm² (1e-4 m²) and radius 10 cm (0.1 m) give 1.2566e-6 × 1
                // / 0.6283 ≈ 2.0e-6 H, that is 2 µH, shown with Double's default formatting.
                result_text.text = result.toString() + " Henrys"

                // Multiplies the henry value by 1e6, 1e9 and 1e12 in Double arithmetic; the 1e12
                // factor is a Long literal because it exceeds Int range.
                equiv_text.text =
                    "\nEquivalency:\n~" + (1000000 * result).toString() + " MicroHenrys (uH)\n~" + (1000000000 * result).toString() + " NanoHenrys (nH)\n~" + (result * 1000000000000L).toString() + " PicoHenrys (pH)"
            }else{
                // Shows the parsed-field count, such as 1 when only the turn count is numeric, and
                // blanks the equivalency line left from a previous result.
                result_text.text = "Entered: " + inputs_filled_count.toString() + " values\nNeed to enter 3."
                equiv_text.text = ""

            }
        }

    }
}
