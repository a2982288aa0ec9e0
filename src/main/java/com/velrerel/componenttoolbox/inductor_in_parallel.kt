/*
 * Computes the equivalent inductance of up to five inductors wired in parallel and shows it in
 * henrys and in smaller units. onCreate binds the layout's views, gives all five unit spinners one
 * shared adapter and wires three click handlers: back navigation, a diagram toggle and the
 * calculation. On calculate, each numeric field is scaled to henrys by convertToHenrys using the
 * unit from its paired spinner. The reciprocals of those values are summed and the total is
 * inverted. The diagram toggle's counter is the only value kept between clicks.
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

class inductor_in_parallel : AppCompatActivity() {
    /**
     * Scales a value to henrys by its unit label. For example, "47" with "uH" gives 47/1000000 =
     * 4.7E-5. Any label other than the three listed returns the number unscaled. Text that isn't a
     * number throws, so callers test it with toFloatOrNull first.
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
        setContentView(R.layout.activity_inductor_in_parallel)

        val backButton: Button = findViewById(R.id.back_button)
        backButton.setOnClickListener {
            // Opens inductor_MainActivity through an Intent; this activity is not finished here.
            val intent = Intent(this, inductor_MainActivity::class.java)
            startActivity(intent)
        }

        //ui components from xml
        val spinner1: Spinner = findViewById(R.id.spinner1)
        val spinner2: Spinner = findViewById(R.id.spinner2)
        val spinner3: Spinner = findViewById(R.id.spinner3)
        val spinner4: Spinner = findViewById(R.id.spinner4)
        val spinner5: Spinner = findViewById(R.id.spinner5)
        // One adapter over the henry_units array serves all five spinners, so each offers the same
        // labels. A label scales its value only if it matches a case in convertToHenrys exactly.
        ArrayAdapter.createFromResource(this, R.array.henry_units, R.layout.inductor_spinner_item_1).also {
                adapter ->
            adapter.setDropDownViewResource(R.layout.inductor_spinner_dropdown_item_1)
            spinner1.adapter = adapter
            spinner2.adapter = adapter
            spinner3.adapter = adapter
            spinner4.adapter = adapter
            spinner5.adapter = adapter
        }
        val calculateButton: Button = findViewById(R.id.button_calculate)
        val editText1: EditText = findViewById(R.id.inductor_1)
        val editText2: EditText = findViewById(R.id.inductor_2)
        val editText3: EditText = findViewById(R.id.inductor_3)
        val editText4: EditText = findViewById(R.id.inductor_4)
        val editText5: EditText = findViewById(R.id.inductor_5)
        val equivalentInductance: TextView = findViewById(R.id.inductor_eq)
        val equivalentConversion: TextView= findViewById(R.id.equivalent)
        val imageSwitch: ImageView = findViewById(R.id.imageView)
        // The listener below captures this click count. Even counts show the circuit drawing and
        // odd counts the other one, so the first tap shows the circuit. The count starts at zero
        // again whenever onCreate runs.
        var imageSwitchVal = 0
        imageSwitch.setOnClickListener {
            if(imageSwitchVal%2==0){
                imageSwitch.setImageResource((R.drawable.inductor_parallel_circuit))
            }else{
                imageSwitch.setImageResource((R.drawable.inductor_parallel))
            }
            imageSwitchVal++
        }

        //when calculate button is pressed
        calculateButton.setOnClickListener {
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the soft keyboard so it doesn't cover the result; if no view has focus, the
            // token passed is null.
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            val spinItem1 = spinner1.selectedItem.toString()
            val spinItem2 = spinner2.selectedItem.toString()
            val spinItem3 = spinner3.selectedItem.toString()
            val spinItem4 = spinner4.selectedItem.toString()
            val spinItem5 = spinner5.selectedItem.toString()
            // Holds a running sum of 1/L in inverse henrys, not an inductance, until it is
            // inverted below.
            var equivInductance = 0.0f
            // Fields without a number and a literal "0" are skipped, so they never reach the 1/x
            // and never count toward the sum.
            if((editText1.text.toString().toFloatOrNull() != null)and(editText1.text.toString()!="0"))
                equivInductance += (1/convertToHenrys(editText1.text.toString(),spinItem1))
            if((editText2.text.toString().toFloatOrNull() != null)and(editText2.text.toString()!="0"))
                equivInductance += (1/convertToHenrys(editText2.text.toString(), spinItem2))
            if((editText3.text.toString().toFloatOrNull() != null)and(editText3.text.toString()!="0"))
                equivInductance += (1/convertToHenrys(editText3.text.toString(), spinItem3))
            if((editText4.text.toString().toFloatOrNull() != null)and(editText4.text.toString()!="0"))
                equivInductance += (1/convertToHenrys(editText4.text.toString(), spinItem4))
            if((editText5.text.toString().toFloatOrNull() != null)and(editText5.text.toString()!="0"))
                equivInductance += (1/convertToHenrys(editText5.text.toString(), spinItem5))
            // This stays zero only when no field was counted. Example: two fields of 10 uH each
            // add 1/0.00001, giving 200000, whose reciprocal is 5.0E-6 Henrys, shown as about 5
            // uH.
            if(equivInductance != 0.0f){
                equivInductance = 1/equivInductance
                equivalentInductance.text = equivInductance.toString() + " Henrys"
                // Each line multiplies the henry result back up. The "~" marks that Float rounding
                // can leave small digit errors in these products.
                equivalentConversion.setText("\nEquivalency:\n" +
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
