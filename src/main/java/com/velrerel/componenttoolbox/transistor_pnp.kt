/*
 * Displays the activity_transistor_pnp layout with a back button and three images that switch
 * pictures when tapped. Each image keeps a separate counter inside its click listener. An even
 * count selects one drawable and an odd count selects the other. The back button launches
 * transistor_MainActivity.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

class transistor_pnp : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transistor_pnp)
        val button = findViewById<Button>(R.id.back_button)

        val image1 = findViewById<ImageView>(R.id.image1)
        val image2 = findViewById<ImageView>(R.id.image2)
        val image5 = findViewById<ImageView>(R.id.image5)

        // This activity is not finished, so pressing system back from transistor_MainActivity
        // returns here.
        button.setOnClickListener {
            val intent = Intent(this, transistor_MainActivity::class.java)
            startActivity(intent)
        }
        // The counter is captured by the lambda below, so it lives as long as the listener and
        // resets if onCreate runs again.
        var imageVal = 0
        image1.setOnClickListener {
            if(imageVal%2==0){
                image1.setImageResource(R.drawable.transistor_pnp_symbol2)
            }else{
                image1.setImageResource(R.drawable.transistor_pnp_symbol1)
            }
            imageVal++
        }
        var imageVal2 = 0
        image2.setOnClickListener {
            if(imageVal2%2==0){
                image2.setImageResource(R.drawable.transistor_pnp2)
            }else{
                image2.setImageResource(R.drawable.transistor_pnp1)
            }
            imageVal2++
        }
        var imageVal3 = 0
        image5.setOnClickListener {
            // For example, tap one sees 0 and shows pnp2, tap two sees 1 and shows pnp1, then the
            // cycle repeats.
            if(imageVal3%2==0){
                image5.setImageResource(R.drawable.transistor_pnp_circuit3)
            }else{
                image5.setImageResource(R.drawable.transistor_pnp_circuit2)
            }
            imageVal3++
        }
    }
}
