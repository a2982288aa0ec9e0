/*
 * Computes a capacitance with a dielectric as K times the entered capacitance. K comes either from
 * a typed number or from a material chosen in a second spinner. getKConstant turns the material
 * text into K and returns 0 for any unlisted text, and the click handler uses that 0 to decide
 * whether a material is chosen. The capacitance field must parse as a number and exactly one K
 * source must be given before anything is computed. The result keeps whatever unit label the first
 * spinner shows, with no conversion.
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

class capacitor_dielectric: AppCompatActivity() {


    /**
     * Matches the selected item's text exactly against the listed names. Any other text, including
     * a name differing only in case or spacing, yields 0f, which callers read as no material
     * selected.
     */
    fun getKConstant(inputSpinner : Spinner): Float {
        val spinnerInput = inputSpinner.selectedItem.toString()

        when (spinnerInput) {
            "Vacuum" ->  return 1.0f
            "Air (dry)" ->  return 1.00059f
            "Nitrogen" ->  return 1.000606f
            "Oxygen" ->  return 1.000547f
            "Air (liquid)" ->  return 1.5f
            "Teflon" ->  return 2.1f
            "Silicone oil" ->  return 2.5f
            "Polystyrene" ->  return 2.56f
            "Sugar" ->  return 3.0f
            "Nylon" ->  return 3.4f
            "Polyvinyl chloride" ->  return 3.4f
            "Paper" ->  return 3.7f
            "Fused quartz" ->  return 3.78f
            "Ice" ->  return 4.2f
            "Bakelite" ->  return 4.9f
            "Pyrex glass" ->  return 5.6f
            "Porcelain" ->  return 6.0f
            "Neoprene rubber" ->  return 6.7f
            "Butane" ->  return 20f
            "Vinegar" ->  return 37.6f
            "Water" ->  return 80f
            "Strontium titanate" ->  return 233f

            else ->  return 0f
        }
    }

    /**
     * Uses the same scaling as the delta-energy screen: "uF", "nF" and "pF" divide by 10^6, 10^9
     * and 10^12, and any other text leaves the value unchanged. Non-numeric input throws.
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
        setContentView(R.layout.activity_capacitor_dielectric)
        val backbutton = findViewById<Button>(R.id.back_button)
        backbutton.setOnClickListener {
            val intent = Intent(this, capacitor_MainActivity::class.java)
            startActivity(intent)
        }

        val button_calculate = findViewById<Button>(R.id.button_calculate)
        val spinner = findViewById<Spinner>(R.id.spinner)
        val spinner2 = findViewById<Spinner>(R.id.spinner2)
        val num1_val = findViewById<EditText>(R.id.num1_val)
        val num2_val = findViewById<EditText>(R.id.num2_val)
        val calculate_val = findViewById<TextView>(R.id.calculate_val)
        val button_Kconst = findViewById<Button>(R.id.button_Kconst)



        ArrayAdapter.createFromResource(
            this,
            R.array.farad_units,
            R.layout.capacitor_spinner_item_1
        ).also { adapter ->
            adapter.setDropDownViewResource(R.layout.capacitor_spinner_dropdown_item_1)
            spinner.adapter = adapter
        }
        ArrayAdapter.createFromResource(
            this,
            R.array.k_constants,
            R.layout.capacitor_spinner_item_1
        ).also { adapter ->
            adapter.setDropDownViewResource(R.layout.capacitor_spinner_dropdown_item_1)
            spinner2.adapter = adapter
        }

        button_Kconst.setOnClickListener {
            val intent = Intent(this, capacitor_k_const::class.java)
            startActivity(intent)
        }


        button_calculate.setOnClickListener {
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

            if(num2_val.text.toString().toFloatOrNull() != null){ //if there is a value for the capacitance magnitude
                var k: Float

                // A typed K is used only when it parses and the spinner text is not a listed
                // material; for example, 2.1 typed with an unlisted entry selected gives k = 2.1.
                if(num1_val.text.toString().toFloatOrNull() != null && getKConstant(spinner2)==0f){ //if there is an input K value and no material selected
                    k=num1_val.text.toString().toFloat()

                }
                else{//can't have multiple values of K

                    // This branch is reached when the K field holds no number or a material is
                    // selected.
                    // These two checks reject the cases of neither and both.
                    if(getKConstant(spinner2)==0f){ //if no dielectric material is selected
                        calculate_val.text = "Please enter a K value OR material type (not both, not neither)"
                        return@setOnClickListener
                    }
                    // This uses isNotEmpty rather than a parse, so any non-empty text, even text
                    // that is not a number, counts as a typed K and is rejected when a material is
                    // also chosen.
                    if(num1_val.text.toString().isNotEmpty()){ //if a K value is entered as well as a material
                        calculate_val.text = "Please enter a K value OR material type (not both, not neither)"
                        return@setOnClickListener
                    }
                    // This is reached only with a listed material and an empty K field; for
                    // example, Teflon gives k = 2.1.
                    k=getKConstant(spinner2)

                }

                val spinnerString = spinner.selectedItem.toString()
                val num2 = num2_val.text.toString().toFloat()
                // There is no unit conversion here. With Sugar (k = 3.0) and 10 entered, answer is
                // 30.0 and is shown as "30.0 nF" when nF is selected.
                val answer =  k*num2

                calculate_val.text = "$answer $spinnerString"


            }
            else{
                // This is shown whenever the capacitance field is blank or not a number, and the K
                // inputs are not checked in that case.
                calculate_val.text = "Please enter capacitor value"
            }
        }



    }



}
