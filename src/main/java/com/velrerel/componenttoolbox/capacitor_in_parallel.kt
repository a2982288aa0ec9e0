/*
 * Adds up to five capacitances, each with its own unit spinner, into one equivalent value in
 * farads, and shows it with micro, nano and pico conversions. onCreate wires the views: the back
 * button starts capacitor_MainActivity, tapping the image switches between two drawables, and one
 * adapter fills all five spinners. On calculate, the keyboard is hidden, each numeric field is
 * converted by convertToFarads and added, and a zero total shows a prompt instead of results.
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

class capacitor_in_parallel : AppCompatActivity() {

    /**
     * Divides by the power of ten for the unit label, and any other label returns the number
     * unchanged. For example, "47" with "nF" gives 4.7e-8. Text that is not a number throws
     * NumberFormatException, so the caller checks toFloatOrNull first.
     */
    fun convertToFarads(inputNum:String,spinner: String):Float{
        return when (spinner) {
            "uF" -> inputNum.toFloat() / 1000000
            "nF" -> inputNum.toFloat() / 1000000000
            "pF" -> inputNum.toFloat() / 1000000000000
            else -> inputNum.toFloat()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capacitor_in_parallel)

        val backButton = findViewById<Button>(R.id.back_button)
        backButton.setOnClickListener {
            val intent = Intent(this, capacitor_MainActivity::class.java)
            startActivity(intent)
        }

        val button = findViewById<Button>(R.id.button_calculate)
        val cap1 = findViewById<EditText>(R.id.capacitor_1)
        val cap2 = findViewById<EditText>(R.id.capacitor_2)
        val cap3 = findViewById<EditText>(R.id.capacitor_3)
        val cap4 = findViewById<EditText>(R.id.capacitor_4)
        val cap5 = findViewById<EditText>(R.id.capacitor_5)
        val capOut = findViewById<TextView>(R.id.capacitor_eq)
        val equiv = findViewById<TextView>(R.id.equivalent)
        val spinner1 = findViewById<Spinner>(R.id.spinner1)
        val spinner2 = findViewById<Spinner>(R.id.spinner2)
        val spinner3 = findViewById<Spinner>(R.id.spinner3)
        val spinner4 = findViewById<Spinner>(R.id.spinner4)
        val spinner5 = findViewById<Spinner>(R.id.spinner5)
        val imageSwitch = findViewById<ImageView>(R.id.imageView)
        // The image is chosen by the parity of this count, taken before it is incremented. The
        // first tap (0, even) shows the circuit drawable, and each later tap alternates.
        var imageSwitchVal = 0

        imageSwitch.setOnClickListener{
            if(imageSwitchVal %2 == 0){
                imageSwitch.setImageResource(R.drawable.capacitor_parallel_circuit)
            }else{
                imageSwitch.setImageResource(R.drawable.capacitor_parallel)
            }
            imageSwitchVal++
        }

        // Create an ArrayAdapter using the string array and the custom spinner layout
        ArrayAdapter.createFromResource(
            this,
            R.array.farad_units,
            R.layout.capacitor_spinner_item_1
        ).also { adapter ->
            // Specify the custom layout to use when the list of choices appears
            adapter.setDropDownViewResource(R.layout.capacitor_spinner_dropdown_item_1)

            // Apply the adapter to the spinner
            spinner1.adapter = adapter
            // All five spinners share one adapter, so each offers the same farad_units list.
            spinner2.adapter = adapter
            spinner3.adapter = adapter
            spinner4.adapter = adapter
            spinner5.adapter = adapter
        }

        //if we hit calculate capacitance
        button.setOnClickListener{

            // Hide keyboard
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Use the window token of the currently focused view, if any
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

            // Running total in farads, starting at zero, so blank fields add nothing.
            var capVal: Float = 0F

            //add up every capacitor that has a value
            if(cap1.text.toString().toFloatOrNull() != null){
                // Non-numeric text such as "." is skipped like a blank field.
                capVal += convertToFarads(cap1.text.toString(),spinner1.selectedItem.toString())
            }
            if(cap2.text.toString().toFloatOrNull() != null){
                capVal += convertToFarads(cap2.text.toString(),spinner2.selectedItem.toString())
            }
            if(cap3.text.toString().toFloatOrNull() != null){
                capVal+= convertToFarads(cap3.text.toString(),spinner3.selectedItem.toString())
            }
            if(cap4.text.toString().toFloatOrNull() != null){
                capVal+= convertToFarads(cap4.text.toString(),spinner4.selectedItem.toString())
            }
            if(cap5.text.toString().toFloatOrNull() != null){
                capVal += convertToFarads(cap5.text.toString(),spinner5.selectedItem.toString())
            }

            // A total of zero means either that no field held a number or that the entries summed
            // to zero, such as "0" everywhere or 5 and -5. Both cases show the prompt.
            if(capVal == 0F){
                capOut.text = "Please enter values"
                equiv.text = ""
            }else{
                //micro = *1000*1000
                //nano = *1000*1000*1000
                //pico = *1000*1000*1000*1000
                capOut.text = capVal.toString() + " Farads"
                // Each multiplier reverses a convertToFarads divisor. A capVal of 4.7e-8 F prints
                // about 0.047 uF, 47 nF and 47000 pF. The Float arithmetic can leave stray digits
                // in these values.
                equiv.text = "\nEquivalency:\n" +
                        "~" +
                        (1000000 * capVal).toString() +" MicroFarads (uF)\n" +
                        "~" +
                        (1000000000 * capVal).toString() +" NanoFarads (nF)\n" +
                        "~" +
                        (1000000000000 * capVal).toString() +" PicoFarads (pF)"
            }
        }
    }
}
