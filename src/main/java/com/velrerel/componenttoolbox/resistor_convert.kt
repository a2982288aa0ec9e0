/*
 * Converts a resistance typed into a text field, in the unit picked from a spinner, into ohms,
 * kiloohms, megaohms and gigaohms. On Calculate, the input is parsed as a Float. convertToOhms
 * turns the unit into a power-of-ten exponent, and the product becomes the base ohm value that the
 * four output lines rescale.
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

class resistor_convert : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resistor_convert)

        //Same functionality as other back button
        val backButton = findViewById<Button>(R.id.back_button)
        // Starts resistor_MainActivity with a fresh Intent.
        backButton.setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(v: View)
            {
                val intent = Intent(this@resistor_convert,  resistor_MainActivity::class.java)
                startActivity(intent)
            }
        })

        val unitValue: EditText = findViewById(R.id.resistor_val)
        val units: Spinner = findViewById(R.id.units)
        val buttonCalculate: Button = findViewById(R.id.button_calculate)
        val outText:TextView=findViewById(R.id.calculate_val)

        //define the array spinner
        val arrayAdapter: ArrayAdapter<CharSequence> =
            ArrayAdapter.createFromResource(
                this,
                R.array.ohms_units,
                R.layout.resistor_spinner_item_1
            )
        arrayAdapter.setDropDownViewResource(R.layout.resistor_spinner_dropdown_item_1)
        // The unit labels come from R.array.ohms_units, and convertToOhms compares them against
        // the ohm string from resources.
        units.adapter = arrayAdapter


        //code for when calculate button is pressed
        buttonCalculate.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
        //Hide the android keyboard when button pressed
        var inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocusView = this@resistor_convert.currentFocus
        // With no focused view, the token is null.
        inputMethodManager.hideSoftInputFromWindow(currentFocusView?.windowToken, 0)
                //Check if user has entered blank value
                if(unitValue.text.toString().toFloatOrNull() != null)
                {
                    // The toFloatOrNull check above means the toFloat call below cannot throw.
                    val ohm = resources.getString(R.string.ohm)
                    //convert edit text to float
                    val unitValInput = unitValue.text.toString().toFloat()
                    // Example: 4.7 with the kilo unit gives 4.7*10^3, about 4700 ohms, which
                    // prints as about 4.7 kilo, 0.0047 mega and 0.0000047 giga. Float arithmetic
                    // may add small rounding digits.
                    val val1 = (unitValInput) * (10f.pow(convertToOhms(units))) //multiply user input times 10 to the power of whatever is selected in the units dropdown
                    outText.text =
                        (val1).toString() + " Ohms" + " (" + ohm + ")" + "\n" +
                                (10f.pow(-3f) * val1).toString() + " KiloOhms" + " (K" + ohm + ")" + "\n" +
                                (10f.pow(-6f) * val1).toString() + " MegaOhms" + " (M" + ohm + ")" + "\n" +
                                (10f.pow(-9f) * val1).toString() + " GigaOhms" + " (G" + ohm + ")"
                }
                else
                {
                    // Shown for empty text and for any text that does not parse as a Float.
                    outText.text="Please enter a value"
                }
            }
        })

    }
    /**
     * Returns the exponent that scales the typed value up to ohms. It matches only the labels "K",
     * "M" or "G" followed by the resource ohm symbol.
     */
    fun convertToOhms(spinnerVal:Spinner): Float
    {
        val ohm = resources.getString(R.string.ohm)
        if (spinnerVal.selectedItem.toString() == "K"+ohm)
        {
            return 3F
        }
        if (spinnerVal.selectedItem.toString() == "M"+ohm)
        {
            return 6F
        }
        if (spinnerVal.selectedItem.toString() == "G"+ohm)
        {
            return 9F
        }
        // Any other label, including a plain ohm entry, leaves the value unscaled (10^0).
        return 0F
    }
}
