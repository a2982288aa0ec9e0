/*
 * Computes the capacitance of a parallel-plate capacitor from a plate area, a plate separation and
 * a K value, and shows it in farads with pF, nF and µF equivalents. onCreate wires the spinners
 * and buttons. The Calculate listener checks the text fields, converts area and distance to metres
 * through toMeters, and takes K from either the typed field or getKConstant. It then applies area
 * × 8.8541878128×10⁻¹² (vacuum permittivity, F/m) × K / distance. No state is kept between
 * presses; each one rereads every field and spinner.
 */
package com.velrerel.componenttoolbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import kotlin.math.pow

class capacitor_parallel_plate : AppCompatActivity() {


    /**
     * Scales the parsed number by 10^(-n·power), where n is 2, 3, 6, 9 or 12 for "cm", "mm", "um",
     * "nm" and "pm", and power is the dimension (2 for area, 1 for length). Any other unit string
     * returns the number unchanged. Example: "5" in "cm" with power 2 gives 5 × 10⁻⁴ = 0.0005.
     * Non-numeric text makes toFloat throw NumberFormatException, so callers must check the text
     * first.
     */
    fun toMeters(inputNum:String,inputSpinnerString:String,power:Float):Float{
        var returnNum = inputNum.toFloat()
        if(inputSpinnerString=="cm"){
            returnNum = inputNum.toFloat() * ((10f).pow(-2f*(power)))
        }else if(inputSpinnerString=="mm") {
            returnNum = inputNum.toFloat() * ((10f).pow(-3f*(power)))
        }else if(inputSpinnerString=="um") {
            returnNum = inputNum.toFloat() * ((10f).pow(-6f*(power)))
        }else if(inputSpinnerString=="nm") {
            returnNum = inputNum.toFloat() * ((10f).pow(-9f*(power)))
        }else if(inputSpinnerString=="pm") {
            returnNum = inputNum.toFloat() * ((10f).pow(-12f*(power)))
        }
        return returnNum
    }

     /**
      * Maps the selected material's display text to its K value by exact string match. Unmatched
      * text returns 0f, which onCreate treats as "no material chosen", so no listed material may
      * itself map to 0. Nylon and Polyvinyl chloride share 3.4.
      */
     fun getKConstant(inputSpinner:Spinner): Float {


         var returnK = 0f
             if (inputSpinner.selectedItem.toString() == "Vacuum") {
                 returnK = 1f
             }else if (inputSpinner.selectedItem.toString() == "Air (dry)") {
                 returnK = 1.00059f
             }else if (inputSpinner.selectedItem.toString() == "Nitrogen") {
                 returnK = 1.000606f
             }else if (inputSpinner.selectedItem.toString() == "Oxygen") {
                 returnK = 1.000547f
             }else if (inputSpinner.selectedItem.toString() == "Air (liquid)") {
                 returnK = 1.5f
             }else if (inputSpinner.selectedItem.toString() == "Teflon") {
                 returnK = 2.1f
             }else if (inputSpinner.selectedItem.toString() == "Silicone oil") {
                 returnK = 2.5f
             }else if (inputSpinner.selectedItem.toString() == "Polystyrene") {
                 returnK = 2.56f
             }else if (inputSpinner.selectedItem.toString() == "Sugar") {
                 returnK = 3f
             }else if (inputSpinner.selectedItem.toString() == "Nylon") {
                 returnK = 3.4f
             }else if (inputSpinner.selectedItem.toString() == "Polyvinyl chloride") {
                 returnK = 3.4f
             }else if (inputSpinner.selectedItem.toString() == "Paper") {
                 returnK = 3.7f
             }else if (inputSpinner.selectedItem.toString() == "Fused quartz") {
                 returnK = 3.78f
             }else if (inputSpinner.selectedItem.toString() == "Ice") {
                 returnK = 4.2f
             }else if (inputSpinner.selectedItem.toString() == "Bakelite") {
                 returnK = 4.9f
             }else if (inputSpinner.selectedItem.toString() == "Pyrex glass") {
                 returnK = 5.6f
             }else if (inputSpinner.selectedItem.toString() == "Porcelain") {
                 returnK = 6f
             }else if (inputSpinner.selectedItem.toString() == "Neoprene rubber") {
                 returnK = 6.7f
             }else if (inputSpinner.selectedItem.toString() == "Butane") {
                 returnK = 20f
             }else if (inputSpinner.selectedItem.toString() == "Vinegar") {
                 returnK = 37.6f
             }else if (inputSpinner.selectedItem.toString() == "Water") {
                 returnK = 80f
             }else if (inputSpinner.selectedItem.toString() == "Strontium titanate") {
                 returnK = 233f
             }
             return returnK


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capacitor_parallel_plate)


        // Starts capacitor_MainActivity with no flags and does not call finish().
        findViewById<Button>(R.id.back_button).setOnClickListener {
            val intent = Intent(this, capacitor_MainActivity::class.java)
            startActivity(intent)
        }
        val areaVal = findViewById<EditText>(R.id.area_val)
        val distanceVal = findViewById<EditText>(R.id.distance_val)
        val kVal = findViewById<EditText>(R.id.k_val)
        val calculateButton = findViewById<Button>(R.id.button_calculate)
        val result = findViewById<TextView>(R.id.result_val)
        val resultEquiv = findViewById<TextView>(R.id.equiv_val)
        val areaSpinner = findViewById<Spinner>(R.id.spinner1)
        val distanceSpinner = findViewById<Spinner>(R.id.spinner2)
        val kSpinner = findViewById<Spinner>(R.id.spinner3)
        val kButton = findViewById<Button>(R.id.button_Kconst)

        // Both adapters take their items from string-array resources. The selected text is what
        // toMeters and getKConstant compare against, so the entries must match those literals
        // exactly, or the unit is ignored or K comes back as 0.
        val areaSpin = ArrayAdapter.createFromResource(
            this,
            R.array.meter_units,
            R.layout.capacitor_spinner_item_1
        )

        val kSpin = ArrayAdapter.createFromResource(
            this,
            R.array.k_constants,
            R.layout.capacitor_spinner_item_1
        )

        areaSpin.setDropDownViewResource(R.layout.capacitor_spinner_dropdown_item_1)
        kSpin.setDropDownViewResource(R.layout.capacitor_spinner_dropdown_item_1)
        areaSpinner.adapter = areaSpin
        // The area and distance spinners share one adapter, so both offer the same unit list;
        // toMeters squares the factor for area through its power argument.
        distanceSpinner.adapter = areaSpin
        kSpinner.adapter = kSpin

        kButton.setOnClickListener {
            val intent = Intent(this, capacitor_k_const::class.java)
            startActivity(intent)
        }

        // Every press recomputes from the current text and selections; nothing from an earlier
        // press is reused.
        calculateButton.setOnClickListener {
            val manager =
                this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Hide the keyboard after pressing the Calculate button
            manager.hideSoftInputFromWindow(
                this.currentFocus?.windowToken, 0
            )

            val areaUnit = areaSpinner.selectedItem.toString()
            val distanceUnit = distanceSpinner.selectedItem.toString()
            // These are the exponents passed to toMeters: 2 for the area's squared units and 1 for
            // the distance.
            val power = 2f
            val power2 = 1f



                // Both fields must hold numbers before parsing. A blank field clears the
                // equivalency text instead of leaving an old result shown.
                if(areaVal.text.toString().toFloatOrNull() != null &&
                    distanceVal.text.toString().toFloatOrNull() != null){

                    // toMeters cannot throw here, because both texts already passed toFloatOrNull
                    // above.
                    val areaInMeters = toMeters(areaVal.text.toString(),areaUnit,power)
                    val distanceInMeters = toMeters(distanceVal.text.toString(),distanceUnit,power2)
                    // Exactly one K source is allowed: a typed number with no matching material, or
                    // a matching material with empty text. Both or neither stops here with a
                    // message.
                    val kConstant = if(kVal.text.toString().toFloatOrNull() != null && getKConstant(kSpinner)==0f){
                        kVal.text.toString().toFloat()
                    }
                    else if(getKConstant(kSpinner)!=0f && kVal.text.isEmpty()){
                        getKConstant(kSpinner)
                    }
                    else{
                        result.text = "Please enter a K value OR material type (not both, not neither)"
                        resultEquiv.text = ""
                        return@setOnClickListener
                    }

                    // Float times Double promotes to Double, so areaPermittivity and capacitance
                    // are Double. Example: 0.0005 m² with K 1 gives about 4.427×10⁻¹⁵.
                    val areaPermittivity = areaInMeters * ((10f).pow(-12F) * 8.8541878128) * kConstant

                    // Continuing the example, a distance of "1" in mm becomes 0.001 m, which gives
                    // about 4.427×10⁻¹² F. A distance of 0 yields Infinity, and an area or K of 0
                    // yields 0.
                    val capacitance = areaPermittivity/distanceInMeters

                    // Double's default toString is used, so small results print in exponent form,
                    // such as roughly 4.427E-12.
                    result.text = "${capacitance} Farads"

                    // Each equivalent multiplies the farads by 10^12, 10^9 or 10^6. The
                    // 4.427×10⁻¹² F example reads about 4.427 pF, 0.004427 nF and 4.427E-6 µF,
                    // with float rounding from 10f.pow in the digits.
                    val pico = ((10f).pow(12F)* capacitance).toString()
                    val nano = ((10f).pow(9F)* capacitance).toString()
                    val micro = ((10f).pow(6F)* capacitance).toString()
                    resultEquiv.text = "\nEquivalency:\n" +
                            "~${pico} PicoFarads (pF)\n" +
                            "~${nano} NanoFarads (nF)\n" +
                            "~${micro} MicroFarads (uF)"
                }
                else{
                    // Covers empty fields and unparseable text alike; K is only checked after both
                    // area and distance pass.
                    result.text = "Please enter values"
                    resultEquiv.text=""
                }

        }

    }

}
