/*
 * Converts an inductance typed in one unit into henrys, microhenrys, nanohenrys and picohenrys. On
 * Calculate, the text is first checked with toFloatOrNull. convertToHenrys then normalises it to
 * henrys using the unit chosen in a spinner filled from R.array.henry_units. The click handler
 * scales that single henry value back out to every unit for display.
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

class inductor_convert : AppCompatActivity() {

    /**
     * Divides by the unit's power of ten, and any unit text other than uH, nH or pH is taken as
     * henrys unchanged. Example: 470 with nH gives 470/10^9 = 4.7E-7 H. toFloat throws on
     * non-numeric text, so callers validate first, as onClick does.
     */
    fun convertToHenrys(inputNum: String, spinner: String): Float {
        if (spinner == "uH") {
            return inputNum.toFloat()/1000000.0f
        }
        else if (spinner == "nH") {
            return inputNum.toFloat()/1000000000.0f
        }
        else if (spinner == "pH"){
            return inputNum.toFloat()/1000000000000.0f
        }
        else {
            return inputNum.toFloat()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inductor_convert)

        val backButton : Button = findViewById(R.id.back_button)
        backButton.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@inductor_convert, inductor_MainActivity::class.java)
                startActivity(intent)
            }

        })

        //Input number
        val inputNumber: EditText = findViewById(R.id.ind_val)

        val spinner: Spinner = findViewById(R.id.inductor_spinner1)

        //Calculate button
        val button: Button = findViewById(R.id.button_calculate)

        //Output text
        val outText: TextView = findViewById(R.id.calculate_val)

        //Used to create a spinner using the henry_units array
        val adapter = ArrayAdapter.createFromResource(this, R.array.henry_units, R.layout.inductor_spinner_item_1)

        //create dropdown menu style
        adapter.setDropDownViewResource(R.layout.inductor_spinner_dropdown_item_1)

        //Fills the spinner with the henry units
        spinner.adapter = adapter

        // The keyboard is hidden before validating, so it is dismissed even when the input is
        // rejected.
        button.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                /*These next three lines of code hide the android keyboard after clicking calculate*/
                var imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                var view: View? = currentFocus
                imm.hideSoftInputFromWindow(view?.getWindowToken(),0);

                //Convert to Henrys as a standard unit
                if (inputNumber.getText().toString().toFloatOrNull() == null) {
                    outText.text = "Please enter a value"
                } else {
                    // The unit string must match the spinner item text exactly for convertToHenrys
                    // to choose a scaling.
                    val s: String = spinner.selectedItem.toString()
                    val x: String = inputNumber.getText().toString()

                    val result = convertToHenrys(x, s)

                    // Multiplying back out by 10^6, 10^9 and 10^12 in Float can show small
                    // rounding errors. For example, 4.7E-7 H times 10^6 need not print exactly
                    // 0.47.
                    outText.text =  result.toString() + " Henrys (H)\n" +
                            (result * 1000000).toString() + " microHenrys (uH)\n" +
                            (result * 1000000000).toString() + " nanoHenrys (nH)\n" +
                            (result * 1000000000000).toString() + " picoHenrys (pH)"

                }
            }
        })

    }
}
