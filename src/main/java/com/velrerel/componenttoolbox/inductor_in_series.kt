/*
 * Computes the equivalent inductance of up to five inductors in series by adding their values in
 * henrys. It then shows the total in henrys and in micro-, nano- and picohenrys. onCreate binds
 * the views, attaches one shared unit adapter to all five spinners and wires the back button, a
 * diagram toggle and the calculate button. On calculate, each field that parses as a number is
 * scaled by convertToHenrys, using the unit from its paired spinner, and added to the total. The
 * toggle's click counter is the only value kept between clicks.
 */
package com.velrerel.componenttoolbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class inductor_in_series : AppCompatActivity() {
    /**
     * Divides by a power of ten chosen by the unit label; for example, "220" with "nH" gives
     * 2.2E-7 H. Unknown labels leave the number as it is. Non-numeric text throws, so each caller
     * checks toFloatOrNull before calling.
     */
    fun convertToHenrys(inputNum: String, spinner: String):Float{
        return when(spinner){
            "uH" -> inputNum.toFloat()/1000000
            "nH" -> inputNum.toFloat()/1000000000
            "pH" -> inputNum.toFloat()/1000000000000
            else -> inputNum.toFloat()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inductor_in_series)

        val backButton: Button = findViewById(R.id.back_button)
        backButton.setOnClickListener {
            // Opens inductor_MainActivity through an Intent without finishing this activity.
            val intent = Intent(this, inductor_MainActivity::class.java)
            startActivity(intent)
        }

        //ui components from xml
        val calculateButton: Button = findViewById(R.id.button_calculate)
        val editText1: EditText = findViewById(R.id.inductor_1)
        val editText2: EditText = findViewById(R.id.inductor_2)
        val editText3: EditText = findViewById(R.id.inductor_3)
        val editText4: EditText = findViewById(R.id.inductor_4)
        val editText5: EditText = findViewById(R.id.inductor_5)
        val equivalentInductance: TextView = findViewById(R.id.inductor_eq)
        val equivalentConversion: TextView= findViewById(R.id.equivalent)
        val spinner1: Spinner = findViewById(R.id.spinner1)
        val spinner2: Spinner = findViewById(R.id.spinner2)
        val spinner3: Spinner = findViewById(R.id.spinner3)
        val spinner4: Spinner = findViewById(R.id.spinner4)
        val spinner5: Spinner = findViewById(R.id.spinner5)
        val imageSwitch: ImageView = findViewById(R.id.imageView)
        // Even click counts switch to the series circuit drawing and odd counts switch back, so
        // the first tap shows the circuit. The count restarts at zero each time onCreate runs.
        var imageSwitchVal = 0
        imageSwitch.setOnClickListener {
            if(imageSwitchVal%2==0){
                imageSwitch.setImageResource((R.drawable.inductor_series_circuit))
            }else{
                imageSwitch.setImageResource((R.drawable.inductor_series))
            }
            imageSwitchVal++
        }
        //create uh, nh, ph spinners
        ArrayAdapter.createFromResource(this, R.array.henry_units, R.layout.inductor_spinner_item_1).also {
            adapter ->
                adapter.setDropDownViewResource(R.layout.inductor_spinner_dropdown_item_1)
                spinner1.adapter = adapter
                spinner2.adapter = adapter
                spinner3.adapter = adapter
                spinner4.adapter = adapter
                spinner5.adapter = adapter
            }

        //when calculate button is pressed
        calculateButton.setOnClickListener {
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the soft keyboard before the result is written; if nothing has focus, the
            // token is null.
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            val spinItem1 = spinner1.selectedItem.toString()
            val spinItem2 = spinner2.selectedItem.toString()
            val spinItem3 = spinner3.selectedItem.toString()
            val spinItem4 = spinner4.selectedItem.toString()
            val spinItem5 = spinner5.selectedItem.toString()
            // Holds the total in henrys. Example: 1 uH and 500 nH add 0.000001 + 0.0000005 =
            // 1.5E-6.
            var equivInductance = 0.0f
            // Fields without a number are skipped. Unlike the parallel case, "0" is not filtered
            // out, since adding zero leaves the sum unchanged.
            if(editText1.text.toString().toFloatOrNull() != null)
                equivInductance += convertToHenrys(editText1.text.toString(),spinItem1)
            if(editText2.text.toString().toFloatOrNull() != null)
                equivInductance += convertToHenrys(editText2.text.toString(), spinItem2)
            if(editText3.text.toString().toFloatOrNull() != null)
                equivInductance += convertToHenrys(editText3.text.toString(), spinItem3)
            if(editText4.text.toString().toFloatOrNull() != null)
                equivInductance += convertToHenrys(editText4.text.toString(), spinItem4)
            if(editText5.text.toString().toFloatOrNull() != null)
                equivInductance += convertToHenrys(editText5.text.toString(), spinItem5)
            // Zero when no field holds a number or the entries cancel out. The prompt is shown
            // instead of a result.
            if(equivInductance != 0.0f){
                // Float's toString prints small values in E notation, such as "1.5E-6 Henrys", so
                // the unit lines below give easier figures.
                equivalentInductance.text = equivInductance.toString() + " Henrys"
                equivalentConversion.setText(
                    "\nEquivalency:\n" +
                        "~${equivInductance*1000000} MicroHenrys (uH)\n"+
                        "~${equivInductance*1000000000} NanoHenrys (nH)\n"+
                        "~${equivInductance*1000000000000} PicoHenrys (pH)")
            }else{
                equivalentInductance.text = "Please enter values"
                equivalentConversion.setText("")
            }

        }

    }

}
