/*
 * Serves as the app's home screen: it inflates activity_main, then ties five component images and
 * one info button to click listeners. Each listener builds an explicit Intent naming one screen
 * class and starts it, so tapping an image opens that component's screen and the button opens the
 * info screen. No data is passed with the intents, and the activity keeps no state of its own.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Each lookup must find its id in activity_main; a missing view comes back null and the
        // setOnClickListener call on it throws.
        val capacitorImage = findViewById<ImageView>(R.id.capacitor_image)
        val resistorImage = findViewById<ImageView>(R.id.resistor_image)
        val transistorImage = findViewById<ImageView>(R.id.transistor_image)
        val diodeImage = findViewById<ImageView>(R.id.diode_image)
        val inductorImage = findViewById<ImageView>(R.id.inductor_image)
        val infoButton = findViewById<Button>(R.id.button10)


        //Capacitor
        capacitorImage.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // this@MainActivity is needed because plain this inside the object expression is
                // the listener, not a Context.
                startActivity(Intent(this@MainActivity,capacitor_MainActivity::class.java))
            }
        })
        //Resistor
        resistorImage.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@MainActivity,resistor_MainActivity::class.java))
            }
        })
        //Diode
        diodeImage.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@MainActivity,diode_MainActivity::class.java))
            }
        })
        //Inductor
        inductorImage.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@MainActivity,inductor_MainActivity::class.java))
            }
        })
        //Transistor
        transistorImage.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@MainActivity,transistor_MainActivity::class.java))
            }
        })
        //Info
        infoButton.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@MainActivity,info::class.java))
            }
        })

    }


}
