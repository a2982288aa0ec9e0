/*
 * Computes a conductor's resistance as resistivity × length ÷ area when the calculate button is
 * tapped, and also shows the result scaled to kilo-, mega- and giga-ohms. onCreate wires the
 * views. The click handler checks the three inputs, takes resistivity either from the typed field
 * or from getPConstant on the material spinner, and converts length and area to metre units
 * through toMeters before dividing. A material lookup of 0f marks "no material chosen", so the
 * typed value and the material list exclude each other. The back and help buttons only start other
 * activities.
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

class resistor_resistance : AppCompatActivity() {

    /**
     * Multiplies the number by 10^(unit exponent × power), so power 1 converts a length to metres
     * and power 2 converts an area to square metres; for example "5", "mm", 2f gives 5 × 10^-6 =
     * 5e-6. Any unit label not listed, such as plain metres, leaves the number unchanged. inputNum
     * must parse as a float or toFloat throws, which is why the click handler checks the fields
     * first.
     */
    fun toMeters(inputNum: String, inputSpinnerString: String, power: Float): Float {
        if (inputSpinnerString == "cm"){
            return inputNum.toFloat() * 10.0.pow((-2f*power).toDouble()).toFloat()
        }
        else if (inputSpinnerString == "mm"){
            return inputNum.toFloat() * 10.0.pow((-3f*power).toDouble()).toFloat()
        }
        else if (inputSpinnerString == "um"){
            return inputNum.toFloat() * 10.0.pow((-6f*power).toDouble()).toFloat()
        }
        else if (inputSpinnerString == "nm"){
            return inputNum.toFloat() * 10.0.pow((-9f*power).toDouble()).toFloat()
        }
        else if (inputSpinnerString == "pm"){
            return inputNum.toFloat() * 10.0.pow((-12f*power).toDouble()).toFloat()
        }
        return inputNum.toFloat()
    }

    /**
     * Maps the selected material label to its resistivity in ohm-metres by exact string match, so
     * the labels must match the entries of the p_constants array exactly. Any other selection
     * returns 0f, which the click handler reads as "no material chosen" and then uses the typed
     * value instead.
     */
    fun getPConstant(inputSpinner : Spinner): Float {
        val inputSelection = inputSpinner.selectedItem.toString()
        if(inputSelection == "Silver"){
            return 1.59f * 10.0.pow(-8).toFloat()
        }
        else if(inputSelection == "Copper"){
            return 1.68f * 10.0.pow(-8).toFloat()
        }
        else if(inputSelection == "Aluminum"){
            return 2.56f * 10.0.pow(-8).toFloat()
        }
        else if(inputSelection == "Iron"){
            return 9.71f * 10.0.pow(-8).toFloat()
        }
        else if(inputSelection == "Lead"){
            return 2.2f * 10.0.pow(-7).toFloat()
        }
        else if(inputSelection == "Mercury"){
            return 9.8f * 10.0.pow(-7).toFloat()
        }
        else if(inputSelection == "Quartz (Fused)"){
            return 7.5f * 10.0.pow(17).toFloat()
        }
        else if(inputSelection == "Steel"){
            return 7.2f * 10.0.pow(-7).toFloat()
        }
        else if(inputSelection == "Platinum"){
            return 1.1f * 10.0.pow(-7).toFloat()
        }
        else if(inputSelection == "Gold"){
            return 2.2f * 10.0.pow(-8).toFloat()
        }
        else if(inputSelection == "Nichrome"){
            return 1.5f * 10.0.pow(-6).toFloat()
        }
        else if(inputSelection == "Coal"){
            return 3.5f * 10.0.pow(-5).toFloat()
        }
        else if(inputSelection == "Sulfur"){
            return 1.0f * 10.0.pow(15).toFloat()
        }
        else if(inputSelection == "Germanium"){
            return 4.6f * 10.0.pow(-1).toFloat()
        }
        else if(inputSelection == "Silicon"){
            return 6.4f * 10.0.pow(2).toFloat()
        }
        else {
            return 0f
        }
    }
    /**
     * Each listener captures the local views looked up here. The back button starts a new
     * resistor_MainActivity rather than finishing this one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resistor_resistance)
        //Setup back button
        val backButton: Button = findViewById(R.id.back_button)
        backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //go back to main page
                val myIntent = Intent(
                    this@resistor_resistance,
                    resistor_MainActivity::class.java
                )
                this@resistor_resistance.startActivity(myIntent)
            }
        })

        //input text spinners
        val spinner_l_units: Spinner = findViewById(R.id.spinner1)
        val spinner_a_units: Spinner = findViewById(R.id.spinner2)
        val spinner_p_material: Spinner = findViewById(R.id.spinner3)

        //calculate button
        val calculate_btn: Button = findViewById(R.id.button_calculate)
        //help button
        val help_btn: Button = findViewById(R.id.button_questionMark)

        //text editors
        val p_editor: EditText = findViewById(R.id.p_val)
        val l_editor: EditText = findViewById(R.id.l_val)
        val a_editor: EditText = findViewById(R.id.a_val)

        //result text editor
        val result_view: TextView = findViewById(R.id.result_val);
        val equiv_val_view: TextView = findViewById(R.id.equia_val)

        // The unit list is shared by the length and area spinners, and the material list goes to
        // spinner_p_material, which is the spinner getPConstant reads.
        val adapter_l_a = ArrayAdapter.createFromResource(this, R.array.meter_units, R.layout.resistor_spinner_item_1)
        val adapter_p = ArrayAdapter.createFromResource(this, R.array.p_constants, R.layout.resistor_spinner_item_1)
        adapter_l_a.setDropDownViewResource(R.layout.resistor_spinner_dropdown_item_1)
        adapter_p.setDropDownViewResource(R.layout.resistor_spinner_dropdown_item_1)
        spinner_l_units.setAdapter(adapter_l_a)
        spinner_a_units.setAdapter(adapter_l_a)
        spinner_p_material.setAdapter(adapter_p)

        //setup and start new intent onclick
        help_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //open the resistivity constants page
                val myIntent = Intent(
                    this@resistor_resistance,
                    resistor_p_constant::class.java
                )
                this@resistor_resistance.startActivity(myIntent)
            }
        })

        //calculate button functionality
        calculate_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // hides keyboard when user is entering data
                val imm: InputMethodManager = getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    this@resistor_resistance.currentFocus?.getWindowToken(),
                    0
                )

                //get string for ohm and its current edition
                val resistor_ohm = resources.getString(R.string.ohm)
                var out = 0f
                //Do the math
                if (!(a_editor.text.toString().toFloatOrNull() != null && l_editor.text.toString().toFloatOrNull() != null)) {
                    result_view.text = "Please enter 3 values"
                    equiv_val_view.text = ""
                    return
                }
                // Passes only when exactly one source of resistivity is given: either a parseable
                // typed value with no recognised material (lookup 0f), or a recognised material
                // with an empty field. Typed text that is not a number with no material, both
                // filled, or neither filled all fall through to the message.
                if (!((p_editor.text.toString().toFloatOrNull() != null && getPConstant(spinner_p_material) == 0f) || (getPConstant(spinner_p_material) != 0f && (p_editor.text.length == 0)))) {
                    result_view.text = "Please enter a K value OR material type (not both, not neither)"
                    equiv_val_view.text = ""
                    return
                }
                // The typed value is read only when the lookup is 0f, and the check above
                // guarantees it parses in that case.
                var p_val = 0f
                if (getPConstant(spinner_p_material) == 0f){
                    p_val = p_editor.text.toString().toFloat()
                }
                else {p_val = getPConstant(spinner_p_material)}

                // Length takes its unit from spinner_l_units at power 1, and area takes its unit
                // from spinner_a_units at power 2. For example, Copper with 1 m and 1 mm² gives
                // 1.68e-8 × 1 / 1e-6 = 0.0168 ohms.
                out = p_val * toMeters(l_editor.text.toString(), spinner_l_units.selectedItem.toString(), 1f) / toMeters(a_editor.text.toString(), spinner_a_units.selectedItem.toString(), 2f)
                // Shows the raw Float string followed by the ohm symbol from string resources, so
                // very large or small values may appear in exponent form such as 1.68E-8.
                result_view.text = out.toString() + " "+resistor_ohm

                // The same value in larger units; for example 0.0168 ohms gives about 1.68e-5
                // kilo-ohms, 1.68e-8 mega-ohms and 1.68e-11 giga-ohms.
                val kilo = out * 10f.pow(-3f)
                val mega = out * 10f.pow(-6f)
                val giga = out * 10f.pow(-9f)
                equiv_val_view.text = "\nEquivalency:\n~$kilo KiloOhms (K$resistor_ohm)\n~$mega MegaOhms (M$resistor_ohm)\n~$giga GigaOhms (G$resistor_ohm)"
            }
        })
    }
}
