/*
 * Shows the static capacitor information layout. Its only behaviour is a back button that starts
 * capacitor_MainActivity as a new activity rather than finishing this one.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

class capacitor_info : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capacitor_info)

        //Back button
        findViewById<Button>(R.id.back_button).setOnClickListener(
            View.OnClickListener {
                val intent = Intent(this, capacitor_MainActivity::class.java)
                startActivity(intent)
            }
        )
    }
}
