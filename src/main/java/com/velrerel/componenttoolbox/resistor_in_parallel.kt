/*
 * Computes the equivalent resistance of up to five resistors in parallel. Each text field is
 * paired with a spinner that picks a unit. When the calculate button is pressed, every usable
 * field is scaled to ohms by convertToOhms, the reciprocals are summed, and the sum is inverted.
 * The result is shown in ohms and then rescaled to kilo, mega and giga units. Tapping the image
 * swaps it between two drawings.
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

import kotlin.math.pow

class resistor_in_parallel : AppCompatActivity() {

    /**
     * Compares the selected spinner text with the resource ohm string prefixed by K, M or G and
     * multiplies by 10^3, 10^6 or 10^9; any other selection returns the number unchanged. For
     * example, "4.7" with K selected gives 4700.0. inputval must parse as a float or toFloat
     * throws, which is why the callers check it with toFloatOrNull first.
     */
    fun convertToOhms(inputval:String,spinnerVal:Spinner): Float {
        var result = 0.0f
        val ohm = this.resources.getString(R.string.ohm)
        if (spinnerVal.selectedItem.toString() == "K$ohm") {
            result = inputval.toFloat()*(10.0.pow(3)).toFloat()
        }else if(spinnerVal.selectedItem.toString() == "M$ohm"){
            result = inputval.toFloat()*(10.0.pow(6)).toFloat()
        }else if(spinnerVal.selectedItem.toString() == "G$ohm"){
            result = inputval.toFloat()*(10.0.pow(9)).toFloat()
        }else{
            result = inputval.toFloat()
        }
        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resistor_in_parallel)


        //Back button
        val btnback = findViewById<Button>(R.id.back_button)
        // Starts resistor_MainActivity with a new Intent; this activity is not finished here.
        btnback.setOnClickListener {
            val intent = Intent(this,resistor_MainActivity::class.java )
            startActivity(intent)
        }

        val dropdown1 = findViewById<Spinner>(R.id.spinner1)
        val dropdown2 = findViewById<Spinner>(R.id.spinner2)
        val dropdown3 = findViewById<Spinner>(R.id.spinner3)
        val dropdown4 = findViewById<Spinner>(R.id.spinner4)
        val dropdown5 = findViewById<Spinner>(R.id.spinner5)

        // Create an ArrayAdapter using the resistor spinner item layout and the ohms units array
        val adapter = ArrayAdapter.createFromResource(this,R.array.ohms_units, R.layout.resistor_spinner_item_1)

        // Set layout to use when the list of choices appear
        adapter.setDropDownViewResource(R.layout.resistor_spinner_dropdown_item_1)

        // Set Adapter to Spinner
        dropdown1.adapter = adapter
        // All five spinners share one adapter, so each offers the same list of units from
        // R.array.ohms_units.
        dropdown2.adapter = adapter
        dropdown3.adapter = adapter
        dropdown4.adapter = adapter
        dropdown5.adapter = adapter


        //Input parts
        val r1 = findViewById<EditText>(R.id.resistor_1)
        val r2 = findViewById<EditText>(R.id.resistor_2)
        val r3 = findViewById<EditText>(R.id.resistor_3)
        val r4 = findViewById<EditText>(R.id.resistor_4)
        val r5 = findViewById<EditText>(R.id.resistor_5)
        val calculateButton = findViewById<Button>(R.id.button_calculate)
        val resist_eq= findViewById<TextView>(R.id.resistor_eq)
        val resist_equivalent= findViewById<TextView>(R.id.equivalent)
        val imgSwitch = findViewById<ImageView>(R.id.imageView)
        // Counts taps on the image, and its parity picks the drawing: the first tap (0) shows
        // resistor_parallel_circuit, the second (1) shows resistor_parallel, and so on.
        var imgSwitchVal=0

        imgSwitch.setOnClickListener {
            if (imgSwitchVal%2==0){
                imgSwitch.setImageResource(R.drawable.resistor_parallel_circuit)
            }else{
                imgSwitch.setImageResource(R.drawable.resistor_parallel)
            }
            imgSwitchVal++;
        }

        calculateButton.setOnClickListener {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // If nothing has focus, currentFocus is null and a null token is passed.
            imm.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)

            // The message appears only when no field holds a number. Otherwise the other fields
            // are just left out of the sum.
            if((r1.text.toString().toFloatOrNull() == null) && (r2.text.toString().toFloatOrNull() == null) && (r3.text.toString().toFloatOrNull() == null) && (r4.text.toString().toFloatOrNull() == null) && (r5.text.toString().toFloatOrNull() == null)){
                resist_eq.text="Please enter values"
                resist_equivalent.text=""
            }else{
                var equivalent_resistance = 0.0f

                // A field is summed only when it parses as a number and its text is not exactly
                // "0", which keeps 1/0 out of the sum; each field is divided using its own
                // spinner's unit.
                if ((r1.text.toString().toFloatOrNull() != null) and (r1.text.toString() != "0")) {
                    equivalent_resistance+=1/convertToOhms(r1.text.toString(),dropdown1)
                }
                if ((r2.text.toString().toFloatOrNull() != null) and (r2.text.toString() != "0")) {
                    equivalent_resistance+=1/convertToOhms(r2.text.toString(),dropdown2)
                }
                if ((r3.text.toString().toFloatOrNull() != null) and (r3.text.toString() != "0")) {
                    equivalent_resistance+=1/convertToOhms(r3.text.toString(),dropdown3)
                }
                if ((r4.text.toString().toFloatOrNull() != null) and (r4.text.toString() != "0")) {
                    equivalent_resistance+=1/convertToOhms(r4.text.toString(),dropdown4)
                }
                if ((r5.text.toString().toFloatOrNull() != null) and (r5.text.toString() != "0")) {
                    equivalent_resistance+=1/convertToOhms(r5.text.toString(),dropdown5)
                }
                // Inverts the sum of reciprocals: for 100 Ω and 100 Ω the sum is 0.01 + 0.01 =
                // 0.02, which gives 50. If no field passed the checks above, the sum stays 0.0f
                // and the Float division yields Infinity.
                equivalent_resistance = 1/equivalent_resistance

                val ohm = this.resources.getString(R.string.ohm)

                // Shows the raw Float text, so large or small values may appear in exponent form.
                resist_eq.text="${equivalent_resistance} ${ohm}"

                // Rescales the ohm result by 10^-3, 10^-6 and 10^-9; for example, 50 Ω shows as
                // about 0.05 kilo, 5.0E-5 mega and 5.0E-8 giga.
                resist_equivalent.text="" +
                        "\nEquivalency:" +
                        "\n~${10.0.pow(-3).toFloat()*equivalent_resistance} KiloOhms (K${ohm})" +
                        "\n~${10.0.pow(-6).toFloat()*equivalent_resistance} MegaOhms (M${ohm})" +
                        "\n~${equivalent_resistance*10.0.pow(-9).toFloat()} GigaOhms (G${ohm})"
            }
        }
    }
}
