/*
 * Computes a voltage divider's output, vin × r2 ÷ (r1 + r2), after converting both resistances to
 * ohms using their unit spinners, and shows it in volts and millivolts. The calculate handler
 * counts how many of the three fields parse and computes only when all three do; otherwise it
 * reports the count. Tapping the image toggles between two drawables using a counter captured by
 * its listener. The back button starts the main resistor activity.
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
import kotlin.math.pow

class resistor_voltage_divider : AppCompatActivity() {


    /**
     * Scales the typed value by 10^3, 10^6 or 10^9 when the selected label is K, M or G followed
     * by the ohm string from resources, so those labels in ohms_units must be built the same way.
     * Any other label, including plain ohms, is taken as ohms. inputval must parse or toFloat
     * throws.
     */
    fun convertToOhms(inputval: String, spinnerVal: Spinner): Float {

        val resistor_ohm = resources.getString(R.string.ohm)

        if (spinnerVal.selectedItem.toString() == "K$resistor_ohm"){
            return inputval.toFloat() * 10.0.pow(3.0).toFloat()
        }
        else if (spinnerVal.selectedItem.toString() == "M$resistor_ohm"){
            return inputval.toFloat() * 10.0.pow(6.0).toFloat()
        }
        else if (spinnerVal.selectedItem.toString() == "G$resistor_ohm"){
            return inputval.toFloat() * 10.0.pow(9.0).toFloat()
        }
        return inputval.toFloat()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resistor_voltage_divider)

        //Setup back button
        val backButton: Button = findViewById(R.id.back_button)
        backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //go back to main page
                val myIntent = Intent(
                    this@resistor_voltage_divider,
                    resistor_MainActivity::class.java
                )
                this@resistor_voltage_divider.startActivity(myIntent)
            }
        })

        //input text spinners
        val spinner_r1: Spinner = findViewById(R.id.spinner1)
        val spinner_r2: Spinner = findViewById(R.id.spinner2)

        //text editors
        val r1_val: EditText = findViewById(R.id.r1_val)
        val r2_val: EditText = findViewById(R.id.r2_val)
        val vin_val: EditText = findViewById(R.id.vin_val)

        // One adapter serves both spinners, so R1 and R2 offer the same unit list.
        val adapter_r = ArrayAdapter.createFromResource(this, R.array.ohms_units, R.layout.resistor_spinner_item_1)
        adapter_r.setDropDownViewResource(R.layout.resistor_spinner_dropdown_item_1)
        spinner_r1.setAdapter(adapter_r)
        spinner_r2.setAdapter(adapter_r)

        val calculate_button: Button = findViewById(R.id.button_calculate)

        //output texts
        val vout_view: TextView = findViewById(R.id.vout_val)
        val equiv_view: TextView = findViewById(R.id.equivalent)

        //image button
        val imageSwitch: ImageView = findViewById(R.id.imageView)
        // Counts taps. An even count before the tap shows the circuit drawable, so the first tap
        // switches to it and the second switches back.
        var imageSwitchVal = 0
        imageSwitch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if (imageSwitchVal % 2 == 0){
                    imageSwitch.setImageResource(R.drawable.resistor_voltage_divider_circuit)
                }
                else{
                    imageSwitch.setImageResource(R.drawable.resistor_voltage_divider)
                }
                imageSwitchVal++
            }
        })

        calculate_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // hides keyboard when user is entering data
                val imm: InputMethodManager = getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    this@resistor_voltage_divider.currentFocus?.getWindowToken(),
                    0
                )

                //Do the math
                //check if all required inputs
                var count = 0
                // Counts the fields holding numbers so the message can tell the user how many of
                // the three are entered.
                if (r1_val.text.toString().toFloatOrNull() != null){
                    count  = count + 1
                }
                if (r2_val.text.toString().toFloatOrNull() != null){
                    count  = count + 1
                }
                if (vin_val.text.toString().toFloatOrNull() != null){
                    count  = count + 1
                }

                // Reached only when all three fields parse, so the toFloat calls below cannot
                // throw.
                if (count == 3){
                    val r1 = convertToOhms(r1_val.text.toString(),spinner_r1)
                    val r2 = convertToOhms(r2_val.text.toString(),spinner_r2)
                    val vin = vin_val.text.toString().toFloat()
                    // For example, vin 10 with r1 1 K and r2 1 K gives 1000 and 1000 ohms, so vout
                    // = 10 × 1000 ÷ 2000 = 5 volts, shown as 5000 millivolts below.
                    val vout = vin * r2 / (r1 + r2)

                    vout_view.text = vout.toString()+" Volts (V)"
                    equiv_view.text= (vout*1000).toString()+" MilliVolts (mV)"
                }
                else{
                    // Tells the user how many of the three fields hold numbers and clears the old
                    // millivolt line.
                    vout_view.text = "Entered: "+count.toString()+"\nNeed to enter 3"
                    equiv_view.text = ""
                }

            }
        })


    }
}
