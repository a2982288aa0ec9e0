/*
 * Turns four or five resistor colour bands, picked from five spinners that share one colour list,
 * into a resistance in ohms with its tolerance and its kilo, mega and giga equivalents. When
 * Calculate is pressed, getResistorValue turns each spinner's colour into a digit, a negative
 * exponent for Gold and Silver, or 12 for no usable colour. The 12 in the fifth spinner is what
 * chooses the four-band formula, and getResistorTolerance then reads the last band. Tapping the
 * image only swaps between the four-band and five-band pictures and leaves the calculation
 * unchanged.
 */
package com.velrerel.componenttoolbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import kotlin.math.pow

class resistor_code_to_value : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resistor_code_to_value)

        //back button
        val backButton = findViewById<Button>(R.id.back_button)
        // Each press starts resistor_main_code_to_value through a fresh Intent.
        backButton.setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(v: View)
            {
                val intent = Intent(this@resistor_code_to_value,  resistor_main_code_to_value::class.java)
                startActivity(intent)
            }
        })

        //initialize variables
        val imgSwitcher = findViewById<ImageView>(R.id.resistor_ctvImg)
        // The spinners are read strictly by position: 1 to 3 are digits, then multiplier, then
        // tolerance, and spinner 5 decides whether there are four or five bands.
        val color1: Spinner = findViewById(R.id.spinner1)
        val color2: Spinner = findViewById(R.id.spinner2)
        val color3: Spinner = findViewById(R.id.spinner3)
        val color4: Spinner = findViewById(R.id.spinner4)
        val color5: Spinner = findViewById(R.id.spinner5)
        val buttonCalculate: Button = findViewById(R.id.button_calculate)
        val outText:TextView=findViewById(R.id.calculate_val)
        val outText2:TextView=findViewById(R.id.output_tolerance)
        val outText3:TextView=findViewById(R.id.equivalent)

        //switcher button
        var switchImg = 0

        // switchImg lives outside the listener and keeps counting across taps, so even counts show
        // the five-band picture and odd counts show the four-band one.
        imgSwitcher.setOnClickListener(View.OnClickListener {
            //switches the image for color picker
            if(switchImg%2==0)
            {
                imgSwitcher.setImageResource(R.drawable.five_resistor_ctv)
            }
            else
            {
                imgSwitcher.setImageResource(R.drawable.four_resistor_ctv)
            }
            switchImg+=1
        })

        //define the spinners
        val arrayAdapter: ArrayAdapter<CharSequence> =
            ArrayAdapter.createFromResource(
                this,
                R.array.resistor_colors,
                R.layout.resistor_spinner_item_1
            )
        // One adapter backs all five spinners, so every band offers the same colour list.
        arrayAdapter.setDropDownViewResource(R.layout.resistor_spinner_dropdown_item_1)
        color1.adapter = arrayAdapter
        color2.adapter = arrayAdapter
        color3.adapter = arrayAdapter
        color4.adapter = arrayAdapter
        color5.adapter = arrayAdapter

        //code for when calculate button is pressed
        buttonCalculate.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                //Hide the android keyboard when button pressed
                var inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE)  as InputMethodManager
                // When no view has focus, a null token is passed.
                val currentFocusView = this@resistor_code_to_value.currentFocus
                inputMethodManager.hideSoftInputFromWindow(currentFocusView?.windowToken, 0)

                //Actually get data from spinners
                val val1 = getResistorValue(color1)
                val val2 = getResistorValue(color2)
                val val3 = getResistorValue(color3)
                val val4 = getResistorValue(color4)
                val val5 = getResistorValue(color5)
                val ohm=resources.getString(R.string.ohm)

                // 12 is the sentinel from getResistorValue for a spinner whose text is not one of
                // the known colour names.
                var outputVal: Float
                // Only the first four bands are required; a missing fifth band is the normal
                // four-band case and is handled below.
                if(val4==12F || val1==12F || val2==12F || val3==12F) //Make sure there are 4 or 5 values
                {
                    outText2.text="ERROR, please input either 4 or 5 values"
                    outText.text=""
                    outText3.text=""
                }
                else
                {
                    // Four-band example: Brown, Black, Red, Gold gives 1, 0, 2, -1, so
                    // (10*1+0)*10^2 = 1000 ohms and tolerance "5%". Gold as the third band
                    // multiplies by 0.1.
                    if(val5==12F) //if 4-value
                    {
                        //4-value: Multiply 10 * val1 adding val2, then multiplying by 10 to the power of value 3
                         outputVal = (10 * val1 + val2) * 10f.pow(val3)
                        // The same outputVal feeds the equivalency text, divided by 1000,
                        // 1,000,000 and 1,000,000,000.
                        outText.text = "~" + outputVal.toString() + " " + ohm
                        outText2.text = "Tolerance: " + getResistorTolerance(val4)
                    }
                    else //if 5-value
                    {
                        //5-value: Multiply 100 * val1 adding 10*val2, adding val3, then multiplying by 10 to the power of value 4
                         outputVal = (100 * val1 + 10 * val2 + val3) * 10f.pow(val4)
                        // Five-band example: Brown, Black, Black, Brown, Brown gives
                        // (100+0+0)*10^1 = 1000 ohms with tolerance "1%".
                        outText.text = "~" + outputVal.toString() + " " + ohm
                        outText2.text = "Tolerance: " + getResistorTolerance(val5)
                    }
                    //display more output values
                    outText3.text="Equivalency:\n" +
                            (outputVal/1000).toString() + " KiloOhms" + " (K" + ohm + ")" + "\n" +
                            (outputVal/1000000).toString() + " MegaOhms" + " (M" + ohm + ")" + "\n" +
                            (outputVal/1000000000).toString() + " GigaOhms" + " (G" + ohm + ")"
                }
            }
        })
    }
    /**
     * Matches the selected item's exact text against English colour names, so the returned number
     * depends on the resource strings keeping these spellings.
     */
    fun getResistorValue(input:Spinner):Float
    {
        if (input.selectedItem.toString() == "Black")
        {
            return 0F
        }
        if (input.selectedItem.toString() == "Brown")
        {
            return 1F
        }
        if (input.selectedItem.toString() == "Red")
        {
            return 2F
        }
        if (input.selectedItem.toString() == "Orange")
        {
            return 3F
        }
        if (input.selectedItem.toString() == "Yellow")
        {
            return 4F
        }
        if (input.selectedItem.toString() == "Green")
        {
            return 5F
        }
        if (input.selectedItem.toString() == "Blue")
        {
            return 6F
        }
        if (input.selectedItem.toString() == "Violet")
        {
            return 7F
        }
        if (input.selectedItem.toString() == "Grey")
        {
            return 8F
        }
        if(input.selectedItem.toString() == "White")
        {
            return 9F
        }
        if(input.selectedItem.toString() == "Gold")
        {
            // Gold and Silver come out as -1 and -2, so as multipliers they become 10^-1 and
            // 10^-2.
            return -1F
        }
        if(input.selectedItem.toString() == "Silver")
        {
            return -2F
        }
        else //no color selected, 12 marks a missing value
        {
            // 12 cannot be produced by any real colour, which is what lets onCreate use it to
            // detect an unset band.
            return 12F
        }
    }
    /**
     * Takes the numeric band value from getResistorValue rather than the colour name, so Gold
     * arrives here as -1 and Silver as -2.
     */
    fun getResistorTolerance(input:Float):String
    {
        if (input==1f)
        {
            return "1%"
        }
        if (input==2f)
        {
            return "2%"
        }
        if (input==5f)
        {
            return "+- 0.5%"
        }
        if (input==6f)
        {
            return "+-0.25%"
        }
        if (input==7f)
        {
            return "+-0.10%"
        }
        if (input==8f)
        {
            return "+-0.05%"
        }
        if (input==-1f)
        {
            return "5%"
        }
        if (input==-2f)
        {
            return "10%"
        }
        else
        {
            // Black, Orange, Yellow and White (0, 3, 4, 9) fall through to here, as does any other
            // value.
            return "unknown!"
        }
    }
}
