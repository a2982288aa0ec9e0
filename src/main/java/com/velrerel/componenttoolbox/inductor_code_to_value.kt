/*
 * Decodes inductor colour bands chosen in four spinners into an inductance in microhenrys plus a
 * tolerance. getInductorValue turns each spinner's text into a digit or a power-of-ten exponent,
 * returning 12 as the sentinel that the click handler tests. getInductorTolerance turns the fourth
 * band's value back into a percentage string. All four spinners share one adapter built from
 * R.array.resistor_colors, so they offer the same choices. Tapping the picture alternates between
 * two band diagrams using a counter held in onCreate.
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

class inductor_code_to_value : AppCompatActivity() {

    // Maps a colour band to its digit; 12 marks an unknown or empty band
    fun getInductorValue(input: Spinner): Float {
        // Matching is exact and case-sensitive on the displayed text, so an array entry spelled
        // differently falls through to 12.
        if (input.selectedItem.toString() == "Black") {
            return 0.0f
        } else if (input.selectedItem.toString() == "Brown") {
            return 1.0f
        } else if (input.selectedItem.toString() == "Red") {
            return 2.0f
        } else if (input.selectedItem.toString() == "Orange") {
            return 3.0f
        } else if (input.selectedItem.toString() == "Yellow") {
            return 4.0f
        } else if (input.selectedItem.toString() == "Green") {
            return 5.0f
        } else if (input.selectedItem.toString() == "Blue") {
            return 6.0f
        } else if (input.selectedItem.toString() == "Violet") {
            return 7.0f
        } else if (input.selectedItem.toString() == "Grey") {
            return 8.0f
        } else if (input.selectedItem.toString() == "White") {
            return 9.0f
        } else if (input.selectedItem.toString() == "Gold") {
            // Gold and Silver give negative exponents when chosen as the third band; Gold gives
            // 10^-1. They are also the codes getInductorTolerance reads as 5% and 10%.
            return -1.0f
        } else if (input.selectedItem.toString() == "Silver") {
            return -2.0f
        }
        return 12.0f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inductor_code_to_value)

        val backButton: Button = findViewById(R.id.back_button)
        backButton.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@inductor_code_to_value, inductor_MainActivity::class.java)
                startActivity(intent)
            }

        })

        //Image view labels and image switching stuff
        val imageSwitcher: ImageView = findViewById(R.id.inductor_ctvImg)

        //Spinner stuff
        val spinner1: Spinner = findViewById(R.id.spinner1)
        val spinner2: Spinner = findViewById(R.id.spinner2)
        val spinner3: Spinner = findViewById(R.id.spinner3)
        val spinner4: Spinner = findViewById(R.id.spinner4)

        //Button
        val button: Button = findViewById(R.id.button_calculate)

        //Output text label stuff
        val outputVal: TextView = findViewById(R.id.calculate_val)
        val outputTol: TextView = findViewById(R.id.output_tolerance)
        val outputEquiv: TextView = findViewById(R.id.equivalent)


        // The image listener shares this count across taps. The first tap (0, even) shows
        // four_inductor_ctv and the count becomes 1, so the next tap shows three_inductor_ctv.
        var clickCount = 0

        //Set the image switcher stuff
        imageSwitcher.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                if (clickCount % 2 == 0) {
                    imageSwitcher.setImageResource(R.drawable.four_inductor_ctv)
                } else {
                    imageSwitcher.setImageResource(R.drawable.three_inductor_ctv)
                }
                clickCount++
            }
        })

        //This adapter is used in the spinner elements - it just allows you to have dropdown choices
        val adapter = ArrayAdapter.createFromResource(this, R.array.resistor_colors, R.layout.inductor_spinner_item_1)

        adapter.setDropDownViewResource(R.layout.inductor_spinner_dropdown_item_1)


        // Sharing one adapter keeps the choice lists identical, while each spinner keeps its own
        // selected position.
        spinner1.adapter = adapter
        spinner2.adapter = adapter
        spinner3.adapter = adapter
        spinner4.adapter = adapter

        button.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                /*These next three lines of code hide the android keyboard after clicking calculate*/
                val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                var view: View? = currentFocus
                // currentFocus is null when no view has focus, so the token is read through a safe
                // call.
                imm.hideSoftInputFromWindow(view?.getWindowToken(), 0);

                // x and y are the first and second digits, z is the multiplier exponent and tol is
                // the fourth band.
                val x: Float = getInductorValue(spinner1)
                val y: Float = getInductorValue(spinner2)
                val z: Float = getInductorValue(spinner3)
                val tol: Float = getInductorValue(spinner4)

                // Only the first three bands are required. A fourth band that matches no colour
                // falls into the three-band branch below instead of raising this error.
                if (z == 12.0f || x == 12.0f || y == 12.0f) {
                    outputTol.text = "ERROR, Please input either 3 or 4 values"
                    outputVal.text = ""
                    outputEquiv.text = ""
                } else if (tol == 12.0f) {
                    // Three bands: two digits and the multiplier, with no tolerance band
                    val calculate: Float = (x * 10 + y) * 10.0.pow(z.toDouble()).toFloat()

                    // Example: Red, Violet, Red gives 27*10^2 = 2700 uH. Without a tolerance band
                    // the tolerance is 20%, as for a Black fourth band.
                    outputVal.text = calculate.toString() + " uH"
                    outputTol.text = "Tolerance: " + getInductorTolerance(0.0f)

                    // The value is in microhenrys, so dividing by 10^6 gives henrys, and
                    // multiplying by 1000 and by 10^6 gives nanohenrys and picohenrys. The results
                    // are Float, so large ones print in exponent form such as 1.0E9.
                    outputEquiv.text = "Equivalency:\n" + (calculate / 1000000.0f).toString() + " Henrys (H)\n" + (1000 * calculate).toString() + " NanoHenrys (nH)\n" + (calculate * 1000000.0f).toString() + " picoHenrys (pH)"
                } else {
                    // Example with Brown, Black, Red, Gold: (1*10+0)*10^2 = 1000 uH with a 5%
                    // tolerance, also shown as 0.001 H, 1000000.0 nH and 1.0E9 pH. A digit colour
                    // such as Brown in the fourth band reaches getInductorTolerance as 1 and is
                    // shown as Unknown!
                    var calculate: Float = (x * 10 + y) * 10.0.pow(z.toDouble()).toFloat()

                    outputVal.text = calculate.toString() + " uH"
                    outputTol.text = "Tolerance: " + getInductorTolerance(tol)

                    outputEquiv.text = "Equivalency:\n" + (calculate / 1000000.0f).toString() + " Henrys (H)\n" + (1000 * calculate).toString() + " NanoHenrys (nH)\n" + (calculate * 1000000.0f).toString() + " picoHenrys (pH)"

                }
            }

        })


    }

    /**
     * Only 0 (Black), -1 (Gold) and -2 (Silver) map to a percentage. Any other value, including a
     * digit band or the sentinel 12, yields Unknown!
     */
    fun getInductorTolerance(input: Float): String{
        if (input == 0.0f) {
            return "20%"
        }
        else if (input == -1.0f) {
            return "5%"
        }
        else if (input == -2.0f) {
            return "10%"
        }

        return "Unknown!"

    }


}
