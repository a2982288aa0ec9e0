/*
 * Diode PN-junction screen that only navigates: onCreate sets the layout, sends back to
 * diode_MainActivity, and makes two image views clickable. It keeps no state.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

//tapping a bias image opens the matching 'diode_forward' or 'diode_reverse' screen
class diode_pn_junction : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diode_pn_junction)

        findViewById<Button>(R.id.back_button).setOnClickListener {
            val intent = Intent(this, diode_MainActivity::class.java)
            startActivity(intent)
        }


        // image3 and image4 are plain ImageViews made tappable only by the listeners below;
        // swapping the ids would swap which screen each picture opens.
        val forwardBias = findViewById<ImageView>(R.id.image3)
        val reverseBias = findViewById<ImageView>(R.id.image4)

        forwardBias.setOnClickListener {
            val intent = Intent(this, diode_forward::class.java)
            startActivity(intent)
        }
        reverseBias.setOnClickListener {
            val intent = Intent(this, diode_reverse::class.java)
            startActivity(intent)
        }

    }
}
