/*
 * Acts as the menu for the inductor tools. After inflating its layout it looks up nine buttons and
 * gives each a listener that starts one fixed activity with an explicit Intent. The button numbers
 * do not follow the order of the screens they open, so only the listeners show which button leads
 * where. No state is kept between taps; each click just launches its target.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class inductor_MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inductor_main)
        // Each lookup depends on the layout set just above. An id absent from that layout would
        // return null, and assigning it to the non-null Button type would throw here.
        var button1: Button = findViewById(R.id.button1)
        var button2: Button = findViewById(R.id.button2)
        var button3: Button = findViewById(R.id.button3)
        var button4: Button = findViewById(R.id.button4)
        var button5: Button = findViewById(R.id.button5)
        var button6: Button = findViewById(R.id.button6)
        var button8: Button = findViewById(R.id.button8)
        var infoButton: Button = findViewById(R.id.infoButton)
        var backButton: Button = findViewById(R.id.backButton)

        // button1 opens inductor_in_parallel and button3 opens inductor_in_series. The listeners
        // are registered out of numeric order, which has no effect because each one is
        // independent.
        button1.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@inductor_MainActivity, inductor_in_parallel::class.java)
                startActivity(intent)
            }

        })

        // button5 leads to the colour-band decoder, inductor_code_to_value, which returns here
        // through its own back button.
        button5.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@inductor_MainActivity, inductor_code_to_value::class.java)
                startActivity(intent)
            }

        })

        button3.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@inductor_MainActivity, inductor_in_series::class.java)
                startActivity(intent)
            }

        })

        button6.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@inductor_MainActivity, inductor_toroid::class.java)
                startActivity(intent)
            }

        })

        button4.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@inductor_MainActivity, inductor_solenoid::class.java)
                startActivity(intent)
            }

        })

        // button2 opens inductor_convert, the unit converter; that screen's back button starts
        // this activity again.
        button2.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@inductor_MainActivity, inductor_convert::class.java)
                startActivity(intent)
            }

        })

        button8.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@inductor_MainActivity, inductor_voltage::class.java)
                startActivity(intent)
            }

        })

        // Back goes to MainActivity, the top-level screen, and does not call finish() on this one.
        backButton.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@inductor_MainActivity, MainActivity::class.java)
                startActivity(intent)
            }

        })

        // The info button opens inductor_info and, like the others, passes no extras.
        infoButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@inductor_MainActivity, inductor_info::class.java)
                startActivity(intent)
            }

        })
    }
}
