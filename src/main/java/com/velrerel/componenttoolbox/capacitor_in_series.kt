/*
 * Computes the equivalent capacitance of up to five capacitors in series. Each value field is
 * paired with a unit spinner. When the calculate button is pressed, each usable field is converted
 * to farads by convertToFarads and its reciprocal is added to a running total. The total is then
 * inverted and shown in farads, with microfarad, nanofarad and picofarad equivalents. The other
 * listeners only navigate back or toggle the diagram image.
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
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class capacitor_in_series : AppCompatActivity() {

    /**
     * Scales the typed number to farads using the unit text from a spinner, for example "47" with
     * "uF" gives 47 / 1000000 = 0.000047. Any unit text other than uF, nF or pF leaves the number
     * unchanged, so it is treated as already in farads.
     */
    fun convertToFarads(inputNum: String, spinner: String) : Float {
        // toFloat throws on text that is not a number, so callers must check the text with
        // toFloatOrNull before calling.
        var capacitor = inputNum.toFloat()
        capacitor = when(spinner){
            "uF" -> capacitor / 1000000
            "nF" -> capacitor / 1000000000
            "pF" -> capacitor / 1000000000000L
            else -> capacitor
        }
        return capacitor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capacitor_in_series)

        //Back button
        findViewById<Button>(R.id.back_button).setOnClickListener(
            View.OnClickListener {
                // Starts capacitor_MainActivity as a new activity instead of finishing this one,
                // so the back stack grows with each round trip.
                val intent = Intent(this, capacitor_MainActivity::class.java)
                startActivity(intent)
            }
        )

        //Create the options in spinners
        val spinner1 = findViewById<Spinner>(R.id.spinner1)
        val spinner2 = findViewById<Spinner>(R.id.spinner2)
        val spinner3 = findViewById<Spinner>(R.id.spinner3)
        val spinner4 = findViewById<Spinner>(R.id.spinner4)
        val spinner5 = findViewById<Spinner>(R.id.spinner5)
        // One adapter is shared by all five spinners, so each lists the same units from
        // farad_units with the same item and dropdown layouts.
        ArrayAdapter.createFromResource(
            this,
            R.array.farad_units,
            R.layout.capacitor_spinner_item_1
        ).also { adapter ->
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(R.layout.capacitor_spinner_dropdown_item_1)
            // Apply the adapter to the spinners
            spinner1.adapter = adapter
            spinner2.adapter = adapter
            spinner3.adapter = adapter
            spinner4.adapter = adapter
            spinner5.adapter = adapter
        }


        //button
        val button = findViewById<Button>(R.id.button_calculate)

        //edit texts
        val cap1 = findViewById<EditText>(R.id.capacitor_1)
        val cap2 = findViewById<EditText>(R.id.capacitor_2)
        val cap3 = findViewById<EditText>(R.id.capacitor_3)
        val cap4 = findViewById<EditText>(R.id.capacitor_4)
        val cap5 = findViewById<EditText>(R.id.capacitor_5)

        //Text views to update
        val capEq = findViewById<TextView>(R.id.capacitor_eq)
        val textEq = findViewById<TextView>(R.id.equivalent)

        //Button to switch image
        val imageButton = findViewById<ImageView>(R.id.imageView)
        // Counts taps on the image: an even count switches to the circuit drawable and an odd
        // count switches back, so the first tap shows the circuit.
        var imageSwitchVal = 0
        imageButton.setOnClickListener {
            if (imageSwitchVal % 2 == 0) {
                imageButton.setImageResource(R.drawable.capacitor_series_circuit)
            } else {
                imageButton.setImageResource(R.drawable.capacitor_series)
            }
            imageSwitchVal += 1
        }

        //Calculate the capacitance in series
        button.setOnClickListener(
            View.OnClickListener {
                //If there is still focus on EditText, then hide the keyboard
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // If nothing has focus, currentFocus is null and a null token is passed.
                imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                //Get the values represented in the spinners
                val spinner1val = spinner1.selectedItem.toString()
                val spinner2val = spinner2.selectedItem.toString()
                val spinner3val = spinner3.selectedItem.toString()
                val spinner4val = spinner4.selectedItem.toString()
                val spinner5val = spinner5.selectedItem.toString()
                //calculate capacitance of circuit
                var calculatedValue = 0F

                //If there is no value in capacitor 1
                if ((cap1.text.toString().toFloatOrNull() == null) or (cap1.text.toString().equals("0"))) {
                } else {
                    // Only text that parses as a number and is not literally "0" reaches here,
                    // which keeps 1/0 out of the sum for the plain zero entry.
                    val capacitor1 = convertToFarads(cap1.text.toString(),spinner1val)
                    // Adds this capacitor's reciprocal. For example, two fields of 10 uF each add
                    // 1/0.00001 twice, for a total of 200000, and inverting that gives 0.000005 F.
                    calculatedValue += 1 / (capacitor1)
                }

                //If there is no value in capacitor 2
                if ((cap2.text.toString().toFloatOrNull() == null) or (cap2.text.toString().equals("0"))) {
                } else {
                    val capacitor2 = convertToFarads(cap2.text.toString(),spinner2val)
                    calculatedValue += 1 / (capacitor2)
                }

                //If there is no value in capacitor 3
                if ((cap3.text.toString().toFloatOrNull() == null) or (cap3.text.toString().equals("0"))) {
                } else {
                    val capacitor3 = convertToFarads(cap3.text.toString(),spinner3val)
                    calculatedValue += 1 / (capacitor3)
                }

                //If there is no value in capacitor 4
                if ((cap4.text.toString().toFloatOrNull() == null) or (cap4.text.toString().equals("0"))) {
                } else {
                    val capacitor4 = convertToFarads(cap4.text.toString(),spinner4val)
                    calculatedValue += 1 / (capacitor4)
                }

                //If there is no value in capacitor 5
                if ((cap5.text.toString().toFloatOrNull() == null) or (cap5.text.toString().equals("0"))) {
                } else {
                    val capacitor5 = convertToFarads(cap5.text.toString(),spinner5val)
                    // After this fifth term, the total is checked against zero and then inverted
                    // once. The Float result is only approximate, which the "~" in the equivalency
                    // text reflects.
                    calculatedValue += 1 / (capacitor5)
                }

                //If all the fields were left empty
                if (calculatedValue == 0F) {
                    //Set calculated total
                    capEq.setText("Please enter values")
                    //Update conversion text
                    textEq.setText("")
                } else {
                    //Calculate conversion
                    calculatedValue = 1 / calculatedValue
                    //Set calculated total
                    capEq.setText(calculatedValue.toString() + " Farads")
                    //Update conversion text
                    textEq.setText(
                        "\nEquivalency:"
                                + "\n~" + (calculatedValue * 1000000).toString() + " MicroFarads (uF)"
                                + "\n~" + (calculatedValue * 1000000000).toString() + " NanoFarads (nF)"
                                + "\n~" + (calculatedValue * 1000000000000L).toString() + " PicoFarads (pF)"
                    )
                }
            }
        )
    }
}
