/*
 * Adds up to five resistances, each with its own unit spinner, and shows the series total in ohms
 * along with its kilo-, mega- and giga-ohm equivalents. onCreate looks up all views, gives the
 * five spinners one shared unit adapter, and wires three click listeners: one for the back button,
 * one for an image that toggles between two drawings, and one for the calculate button. The
 * calculate listener hides the keyboard and checks that at least one field parses as a number. It
 * then converts each usable field with convertToOhms, using the matching spinner, and sums the
 * results. Field i is always paired with spinner i, so the lookups of the r fields and the
 * spinners must stay aligned.
 */
package com.velrerel.componenttoolbox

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

import kotlin.math.pow

class resistor_in_series : AppCompatActivity() {

    /**
     * Scales inputval by the unit chosen in spinnerVal. Selected text equal to K, M or G followed
     * by the ohm string multiplies by 10^3, 10^6 or 10^9, and any other text leaves the value in
     * ohms. For example, "4.7" with the K entry gives 4700.0. inputval must parse as a Float,
     * because toFloat throws NumberFormatException otherwise.
     */
    fun convertToOhms(inputval: String, spinnerVal: Spinner): Float{

        // The ohm symbol comes from resources, so the comparisons below match only if the spinner
        // entries are built from the same string.
        val ohm = getResources().getString(R.string.ohm)

        if(spinnerVal.selectedItem.toString() == "K$ohm"){
            return inputval.toFloat()*(10.0.pow(3)).toFloat()
        }else if(spinnerVal.selectedItem.toString() == "M$ohm"){
            return inputval.toFloat()*(10.0.pow(6)).toFloat()
        }else if(spinnerVal.selectedItem.toString() == "G$ohm"){
            return inputval.toFloat()*(10.0.pow(9)).toFloat()
        }else{
            return inputval.toFloat()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resistor_in_series)

        //back button
        val back_button = findViewById<Button>(R.id.back_button)
        back_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Starts resistor_MainActivity with a new explicit intent; this activity is not
                // finished here.
                val intent = Intent(this@resistor_in_series, resistor_MainActivity::class.java)
                startActivity(intent)
            }
        })

        //spinners
        val spinner1 = findViewById<Spinner>(R.id.spinner1)
        val spinner2 = findViewById<Spinner>(R.id.spinner2)
        val spinner3 = findViewById<Spinner>(R.id.spinner3)
        val spinner4 = findViewById<Spinner>(R.id.spinner4)
        val spinner5 = findViewById<Spinner>(R.id.spinner5)

        // One adapter is built and handed to all five spinners, so they share one list of units
        // while each spinner keeps its own selection.
        ArrayAdapter.createFromResource(this,
            R.array.ohms_units,
            R.layout.resistor_spinner_item_1)
            .also { adapter ->
                // Specify the layout to use when the list of choices appears
                adapter.setDropDownViewResource(R.layout.resistor_spinner_dropdown_item_1)
                // Apply the adapter to the spinner
                spinner1.adapter = adapter
                spinner2.adapter = adapter
                spinner3.adapter = adapter
                spinner4.adapter = adapter
                spinner5.adapter = adapter
            }

        //textfields
        val r1 = findViewById<EditText>(R.id.resistor_1)
        val r2 = findViewById<EditText>(R.id.resistor_2)
        val r3 = findViewById<EditText>(R.id.resistor_3)
        val r4 = findViewById<EditText>(R.id.resistor_4)
        val r5 = findViewById<EditText>(R.id.resistor_5)


        //button
        val button = findViewById<Button>(R.id.button_calculate)

        //result textfield
        val resistorEq = findViewById<TextView>(R.id.resistor_eq)
        val eq = findViewById<TextView>(R.id.equivalent)

        // Tap counter captured by the image listener. Its parity picks the drawing, so the first
        // tap (count 0) shows the circuit picture, the second shows the other one, and so on.
        var imageSwitchVal = 0
        val imageSwitch = findViewById<ImageView>(R.id.imageView)
        imageSwitch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                if (imageSwitchVal % 2 == 0) {
                    imageSwitch.setImageResource(R.drawable.resistor_series_circuit);
                }else{
                    imageSwitch.setImageResource(R.drawable.resistor_series);
                }

                imageSwitchVal++;
            }
        })

        //calculate
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // hide keyboard
                val inputManager: InputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                val view = currentFocus
                // currentFocus can be null when nothing has focus, in which case a null token is
                // passed.
                inputManager.hideSoftInputFromWindow(view?.windowToken, 0)

                //check if no field holds a number
                if (r1.text.toString().toFloatOrNull() == null && r2.text.toString().toFloatOrNull() == null && r3.text.toString().toFloatOrNull() == null && r4.text.toString().toFloatOrNull() == null && r5.text.toString().toFloatOrNull() == null) {
                    // Only shown when no field holds a number. One filled field is enough to
                    // compute a result.
                    resistorEq.text = "Please enter values"
                    eq.text = ""
                } else {

                    // Series resistances simply add, so the total starts at zero and each usable
                    // field adds its value in ohms.
                    var res = 0.0f

                    // Fields without a number are skipped because toFloat would throw on them. A
                    // literal "0" is also skipped, but "0.0" still goes through and adds nothing.
                    if (r1.text.toString().toFloatOrNull() != null && !r1.text.toString().equals("0")) {
                        // Each field uses the spinner with the same number for its unit.
                        res = res + convertToOhms(r1.text.toString(), spinner1)
                    }
                    if (r2.text.toString().toFloatOrNull() != null && !r2.text.toString().equals("0")) {
                        res = res + convertToOhms(r2.text.toString(), spinner2)
                    }
                    if (r3.text.toString().toFloatOrNull() != null && !r3.text.toString().equals("0")) {
                        res = res + convertToOhms(r3.text.toString(), spinner3)
                    }
                    if (r4.text.toString().toFloatOrNull() != null && !r4.text.toString().equals("0")) {
                        res = res + convertToOhms(r4.text.toString(), spinner4)
                    }
                    if (r5.text.toString().toFloatOrNull() != null && !r5.text.toString().equals("0")) {
                        res = res + convertToOhms(r5.text.toString(), spinner5)
                    }

                    val ohm = getResources().getString(R.string.ohm)

                    // Example: 1 with the K unit plus 470 in ohms gives res 1470.0, shown as about
                    // 1.47 K, 0.00147 M and 1.47E-6 G. Float values this small print in scientific
                    // notation, and Float math can add stray trailing digits.
                    resistorEq.text = "$res $ohm"
                    eq.text = "\nEquivalency:\n" +
                            "~${(10.0.pow(-3)).toFloat() * res} KiloOhms (K$ohm)\n" +
                            "~${(10.0.pow(-6)).toFloat() * res} MegaOhms (M$ohm)\n" +
                            "~${res * (10.0.pow(-9)).toFloat()} GigaOhms (G$ohm)"
                }
            }
        })
    }
}
