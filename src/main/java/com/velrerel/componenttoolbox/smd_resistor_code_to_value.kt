/*
 * Decodes the marking printed on an SMD resistor into a resistance in ohms and shows it with kilo,
 * mega and giga conversions. When the calculate button is pressed, the handler set up in onCreate
 * reads the text field and picks a decoding rule from the code's length and mix of characters. It
 * then writes the results into three text views. Three-character codes ending in a multiplier
 * letter go through getEIA96Value and getEIA96Multiplier. Other 2-, 3- and 4-character codes are
 * read as digits, with an R marking the decimal point or a last digit giving a power of ten. Any
 * path that leaves the result at zero ends in an error message.
 */
package com.velrerel.componenttoolbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import kotlin.math.pow

class smd_resistor_code_to_value : AppCompatActivity() {
    /**
     * Maps an EIA-96 code number from 1 to 96 to its three significant digits; the table climbs
     * from 100 to 976, so 68 gives 499. Any other number, including 0 or 97, gives 0, which the
     * caller reports as out of range. The callers build the input from two digit characters, so it
     * is always a whole number and the exact float comparisons can match.
     */
    fun getEIA96Value(value : Float): Float {
        return when {
            value == 1f -> 100f
            value == 2f -> 102f
            value == 3f -> 105f
            value == 4f -> 107f
            value == 5f -> 110f
            value == 6f -> 113f
            value == 7f -> 115f
            value == 8f -> 118f
            value == 9f -> 121f
            value == 10f -> 124f
            value == 11f -> 127f
            value == 12f -> 130f
            value == 13f -> 133f
            value == 14f -> 137f
            value == 15f -> 140f
            value == 16f -> 143f
            value == 17f -> 147f
            value == 18f -> 150f
            value == 19f -> 154f
            value == 20f -> 158f
            value == 21f -> 162f
            value == 22f -> 165f
            value == 23f -> 169f
            value == 24f -> 174f
            value == 25f -> 178f
            value == 26f -> 182f
            value == 27f -> 187f
            value == 28f -> 191f
            value == 29f -> 196f
            value == 30f -> 200f
            value == 31f -> 205f
            value == 32f -> 210f
            value == 33f -> 215f
            value == 34f -> 221f
            value == 35f -> 226f
            value == 36f -> 232f
            value == 37f -> 237f
            value == 38f -> 243f
            value == 39f -> 249f
            value == 40f -> 255f
            value == 41f -> 261f
            value == 42f -> 267f
            value == 43f -> 274f
            value == 44f -> 280f
            value == 45f -> 287f
            value == 46f -> 294f
            value == 47f -> 301f
            value == 48f -> 309f
            value == 49f -> 316f
            value == 50f -> 324f
            value == 51f -> 332f
            value == 52f -> 340f
            value == 53f -> 348f
            value == 54f -> 357f
            value == 55f -> 365f
            value == 56f -> 374f
            value == 57f -> 383f
            value == 58f -> 392f
            value == 59f -> 402f
            value == 60f -> 412f
            value == 61f -> 422f
            value == 62f -> 432f
            value == 63f -> 442f
            value == 64f -> 453f
            value == 65f -> 464f
            value == 66f -> 475f
            value == 67f -> 487f
            value == 68f -> 499f
            value == 69f -> 511f
            value == 70f -> 523f
            value == 71f -> 536f
            value == 72f -> 549f
            value == 73f -> 562f
            value == 74f -> 576f
            value == 75f -> 590f
            value == 76f -> 604f
            value == 77f -> 619f
            value == 78f -> 634f
            value == 79f -> 649f
            value == 80f -> 665f
            value == 81f -> 681f
            value == 82f -> 698f
            value == 83f -> 715f
            value == 84f -> 732f
            value == 85f -> 750f
            value == 86f -> 768f
            value == 87f -> 787f
            value == 88f -> 806f
            value == 89f -> 825f
            value == 90f -> 845f
            value == 91f -> 866f
            value == 92f -> 887f
            value == 93f -> 909f
            value == 94f -> 931f
            value == 95f -> 953f
            value == 96f -> 976f
            else -> 0f   //if user enters number not within range
        }
    }

    /**
     * Returns the power-of-ten multiplier for an EIA-96 letter, ignoring case. Some letters share
     * a factor: R and Y both give 0.01, S and X both give 0.1, and B and H both give 10. An
     * unlisted letter gives 0, which makes the product 0 and so an error in the caller.
     */
    fun getEIA96Multiplier(letter: Char): Float{
        return when{
            (letter.toLowerCase() =='z')-> 0.001f //-3
            (letter.toLowerCase() =='y')-> 0.01f  //-2
            (letter.toLowerCase() =='r')-> 0.01f //-2
            (letter.toLowerCase() =='x')-> 0.1f   //-1
            (letter.toLowerCase() =='s')-> 0.1f //-1
            (letter.toLowerCase() =='a')-> 1f //0
            (letter.toLowerCase() =='b')-> 10f //1
            (letter.toLowerCase() =='h')-> 10f //1
            (letter.toLowerCase() =='c')-> 100f //2
            (letter.toLowerCase() =='d')-> 1000f //3
            (letter.toLowerCase() =='e')-> 10000f //4
            (letter.toLowerCase() =='f')-> 100000f //5
            else -> 0f
        }
    }
    /**
     * Binds the views and installs the back and calculate click handlers; all decoding happens
     * later, inside the calculate listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smd_resistor_code_to_value)
        //Back button intent
        findViewById<Button>(R.id.back_button).setOnClickListener{
            // Opens resistor_main_code_to_value as a new activity on top of this one rather than
            // finishing this one.
            val intent = Intent(this, resistor_main_code_to_value::class.java)
            startActivity(intent)
        }

        // Unit text from the ohm string resource, appended after each displayed value and inside
        // each equivalency label.
        var ohmString=resources.getString(R.string.ohm)
        //------------TypeSelector----------------------

        val button1=findViewById<Button>(R.id.button_calculate)
        // These views are captured by the click listener below, and every press sets all three of
        // them, so text from an earlier calculation is replaced each time.
        var inputVal=findViewById<EditText>(R.id.inputVal)
        var typeVal=findViewById<TextView>(R.id.type_val)
        var calculateVal=findViewById<TextView>(R.id.calculate_val)
        var equivalent=findViewById<TextView>(R.id.equivalent)
        button1.setOnClickListener{
            //Hide keyboard after user presses calculate
            val inputManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the soft keyboard so it does not cover the results; currentFocus may be null,
            // so its token is read with a safe call.
            inputManager.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
            // Stays 0 unless a decoding rule matches, and the check at the end treats 0 as
            // failure. A code that really evaluates to zero, such as 000, is therefore also
            // rejected.
            var output=0f
            // Read as typed with no trimming, so a stray space counts toward the length and as a
            // non-digit.
            var code=inputVal.text.toString()
            // Rejects input shorter than 2 characters before code[0] and code[1] are indexed
            // below.
            if(code.length==0 || code.length==1){
                typeVal.text=""
                calculateVal.text ="Error: Value must be at least 2 digits long"
                equivalent.text = ""
                return@setOnClickListener
            }
            // Only 3-character codes starting with a non-letter or R, with at most one non-digit,
            // get here. Other 3-character codes skip to the final error.
            if(
                code.length==3
                && (!code[0].isLetter() || code[0].toLowerCase()=='r')
                && code.count{ !it.isDigit() } <= 1
            ) {
                // EIA-96 is chosen when the third character is a multiplier letter. The first two
                // characters are then digits, so 68C becomes 499 times 100 = 49900.
                if (
                        code[2].toLowerCase()=='z'
                        || code[2].toLowerCase()=='y'
                        || code[2].toLowerCase()=='r'
                        || code[2].toLowerCase()=='x'
                        || code[2].toLowerCase()=='s'
                        || code[2].toLowerCase()=='a'
                        || code[2].toLowerCase()=='b'
                        || code[2].toLowerCase()=='h'
                        || code[2].toLowerCase()=='c'
                        || code[2].toLowerCase()=='d'
                        || code[2].toLowerCase()=='e'
                        || code[2].toLowerCase()=='f'
                ) { //EIA-96 System
                    // Turns the first two characters into the code number, for example "68" -> 68.
                    // The letter is the one non-digit, so both are digits.
                    var digitsOfCode = (code[0].toString().toFloat()*10)+code[1].toString().toFloat()
                    output=getEIA96Value(digitsOfCode)*getEIA96Multiplier(code[2].toLowerCase())
                    typeVal.text = "Type: EIA-96 System"
                    // The letter already matched one of the listed multipliers, so a zero here can
                    // only come from the code number: 97A or 00A gets 0 from getEIA96Value and
                    // shows the out-of-range message.
                    if(output==0f){
                        calculateVal.text = "Numerical value of EIA-96 only goes up to 96, please enter lower number"
                        equivalent.text = ""
                        return@setOnClickListener
                    }
                }else{
                    //THREE
                    typeVal.text = "Type: THREE value system"
                    // An R in first place puts the decimal point before both digits: R47 gives 47
                    // times 0.01 = 0.47.
                    if(code[0].toLowerCase()=='r'){
                        val sigFigures=(code[1].toString().toFloat()*10)+(code[2].toString().toFloat())
                        val mult=0.01f
                        output=(sigFigures*mult)
                    }else if(code[1].toLowerCase()=='r'){
                        // An R in the middle sits between the two digits: 1R5 gives 15 times 0.1 =
                        // 1.5.
                        val sigFigures=(code[0].toString().toFloat()*10)+(code[2].toString().toFloat())
                        val mult=0.1f
                        output=(sigFigures*mult)
                    }else if(code[2].toLowerCase()=='r'){
                        val sigFigures=(code[0].toString().toFloat()*10)+(code[1].toString().toFloat())
                        val mult=1f
                        output=(sigFigures*mult)
                    }else if(
                        code[0].isDigit()
                        && code[1].isDigit()
                        && code[2].isDigit()
                    ){
                        // With three digits, the first two are significant and the third is the
                        // power of ten, so 472 gives 47 times 10^2 = 4700.
                        val sigFigures=(code[0].toString().toFloat()*10)+(code[1].toString().toFloat()*1)
                        val mult=10f.pow(code[2].toString().toFloat())
                        output=(sigFigures*mult)
                    }
                }
            }else if((code.length==2 || code.length==4) && code.count{ !it.isDigit() } <= 1){
                //TWO or FOUR
                calculateVal.text = ""
                equivalent.text=""
                // Codes of length 2 or 4 with at most one non-digit arrive here. The two views
                // cleared above are filled again by the result or error block at the end.
                if(code.length==2){
                    //TWO
                    typeVal.text = "Type: TWO value system"
                    // A two-character code decodes only with an R: R5 gives 0.5 and 5R gives 5.
                    // Two plain digits such as 47 leave output at 0 and end in the error.
                    if(code[0].toLowerCase()=='r'){
                        output=(code[1].toString().toFloat()*.1f)
                    }else if(code[1].toLowerCase()=='r'){
                        output=(code[0].toString().toFloat()*1f)
                    }
                }else if(code.length==4){
                    //FOUR
                    typeVal.text = "Type: FOUR value system"

                    if(code[0].toLowerCase()=='r'){
                        // An R in first place: R100 gives 100 times 0.001 = 0.1.
                        val sigFigures=(code[1].toString().toFloat()*100)+(code[2].toString().toFloat()*10)+(code[3].toString().toFloat()*1)
                        val mult=0.001f
                        output=(sigFigures*mult)
                    }else if(code[1].toLowerCase()=='r'){
                        // An R in second place: 1R00 gives 100 times 0.01 = 1.0.
                        val sigFigures=(code[0].toString().toFloat()*100)+(code[2].toString().toFloat()*10)+(code[3].toString().toFloat())
                        val mult=0.01f
                        output=(sigFigures*mult)

                    }else if(code[2].toLowerCase()=='r'){
                        // An R in third place: 10R0 gives 100 times 0.1 = 10.0.
                        val sigFigures=(code[0].toString().toFloat()*100)+(code[1].toString().toFloat()*10)+(code[3].toString().toFloat())
                        val mult=0.1f
                        output=(sigFigures*mult)
                    }else if(code[3].toLowerCase()=='r'){
                        // A trailing R means the three digits are the value itself: 100R gives
                        // 100.
                        val sigFigures=(code[0].toString().toFloat()*100)+(code[1].toString().toFloat()*10)+(code[2].toString().toFloat())
                        val mult=1f
                        output=(sigFigures*mult)
                    }else if(
                        code[0].isDigit()
                        && code[1].isDigit()
                        && code[2].isDigit()
                        && code[3].isDigit()
                    ){
                        // With four digits, three are significant and the last is a power of ten,
                        // so 1002 gives 100 times 10^2 = 10000.
                        val sigFigures=(code[0].toString().toFloat()*100)+(code[1].toString().toFloat()*10)+(code[2].toString().toFloat()*1)
                        val mult=10f.pow(code[3].toString().toFloat())
                        output=(sigFigures*mult)
                    }
                }


            }

            // Every path that did not return early reaches this check. That includes 3-character
            // codes starting with a letter other than R, codes of five or more characters and
            // codes with two or more non-digits, all of which leave output at 0.
            if(output != 0f){
                // Shows the value as Float text, so 4700 appears as 4700.0 followed by the unit.
                // The equivalents divide that same value by 10^3, 10^6 and 10^9.
                calculateVal.setText(output.toString() + ohmString)
                equivalent.setText(
                    "Equivalency:\n"
                            + (output/1000).toString() + " KiloOhms (K"+ohmString+")\n"
                            + (output/1000000).toString() + " MegaOhms (M"+ohmString+")\n"
                            + (output/1000000000).toString() + " GigaOhms (G"+ohmString+")"
                )
            }else{
                typeVal.text = ""
                calculateVal.text = "Error: this value is not accepted"
                equivalent.text = ""
                return@setOnClickListener
            }

        }


    }

}
