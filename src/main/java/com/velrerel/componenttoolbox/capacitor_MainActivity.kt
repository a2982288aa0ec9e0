/*
 * Acts as the capacitor menu: after inflating activity_capacitor_main it looks up nine calculator
 * buttons plus back and info buttons, and gives each a listener that starts one screen through an
 * explicit Intent. No extras are put on the intents, so each started screen begins from its own
 * defaults. This activity keeps no state, so the listeners can be attached in any order, and
 * navigation is the only work done here.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

//Main capacitor menu

class capacitor_MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capacitor_main)

        //Initialize buttons
        val parallel = findViewById<Button>(R.id.button1)
        // The ids do not follow the variable order: button1 opens the parallel screen and button2
        // the convert screen, with button3 through button9 mapped as assigned here, so editing the
        // layout means keeping each id on the button meant for its target.
        val series = findViewById<Button>(R.id.button3)
        val store = findViewById<Button>(R.id.button4)
        val value = findViewById<Button>(R.id.button5)
        val deltaEnergy = findViewById<Button>(R.id.button6)
        val charge = findViewById<Button>(R.id.button7)
        val parallel_plate = findViewById<Button>(R.id.button8)
        val dielectric = findViewById<Button>(R.id.button9)
        val convert = findViewById<Button>(R.id.button2)

        // backButton and infoButton use named ids, unlike the numbered calculator buttons; both
        // must exist in activity_capacitor_main or the listener calls below throw.
        val backButton = findViewById<Button>(R.id.backButton)
        val infoButton = findViewById<Button>(R.id.infoButton)

        parallel.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // this@capacitor_MainActivity supplies the activity as the Context, since this
                // alone would be the anonymous listener.
                startActivity(Intent(this@capacitor_MainActivity,capacitor_in_parallel::class.java))
            }
        })
        value.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@capacitor_MainActivity,capacitor_code_to_value::class.java))
            }
        })
        series.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@capacitor_MainActivity,capacitor_in_series::class.java))
            }
        })
        store.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@capacitor_MainActivity,capacitor_energy::class.java))
            }
        })
        deltaEnergy.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@capacitor_MainActivity,capacitor_delta_energy::class.java))
            }
        })
        parallel_plate.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@capacitor_MainActivity,capacitor_parallel_plate::class.java))
            }
        })
        convert.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@capacitor_MainActivity,capacitor_convert::class.java))
            }
        })
        dielectric.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@capacitor_MainActivity,capacitor_dielectric::class.java))
            }
        })
        charge.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@capacitor_MainActivity,capacitor_charge::class.java))
            }
        })



        backButton.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Going back starts MainActivity through a new intent instead of finishing this
                // activity.
                startActivity(Intent(this@capacitor_MainActivity,MainActivity::class.java))
            }
        })
        infoButton.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // The info button opens capacitor_info, which is separate from the home screen's
                // info activity.
                startActivity(Intent(this@capacitor_MainActivity,capacitor_info::class.java))
            }
        })




    }


}
