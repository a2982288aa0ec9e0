/*
 * Shows the transistor menu screen and wires each of its six buttons to start another activity:
 * transistor_npn, transistor_pnp, transistor_code_to_value, transistor_test, transistor_info, and
 * MainActivity for going back. Each handler builds an explicit Intent and calls startActivity.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class transistor_MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transistor_main)

        //buttons
        val button1=findViewById<Button>(R.id.button1)
        val button2=findViewById<Button>(R.id.button2)
        val button3=findViewById<Button>(R.id.button3)
        // testButton is the view with id button5.
        val testButton=findViewById<Button>(R.id.button5)
        val backButton=findViewById<Button>(R.id.backButton)
        val infoButton=findViewById<Button>(R.id.infoButton)


        //button intents
        button2.setOnClickListener{
            // button2 leads to transistor_code_to_value. The listeners are set in a different
            // order from the lookups above, which has no effect because each acts only on its own
            // click.
            val intent = Intent(this,transistor_code_to_value::class.java)
            startActivity(intent)
        }
        testButton.setOnClickListener{
            val intent = Intent(this,transistor_test::class.java)
            startActivity(intent)
        }
        button3.setOnClickListener{
            val intent = Intent(this,transistor_pnp::class.java)
            startActivity(intent)
        }
        button1.setOnClickListener{
            // button1 opens transistor_npn, while button3 above opens transistor_pnp.
            val intent = Intent(this,transistor_npn::class.java)
            startActivity(intent)
        }
        backButton.setOnClickListener{
            // Back starts MainActivity as a new activity rather than finishing this screen.
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
        infoButton.setOnClickListener{
            val intent = Intent(this, transistor_info::class.java)
            startActivity(intent)
        }


    }
}
