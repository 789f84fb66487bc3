/*
 * Shows the splash layout, then half a second after its views are ready starts ActivityMain_
 * through its intent builder. It finishes itself so that back does not return here.
 */
package com.syrivel.photometrics.presentation.ui.activities

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.syrivel.photometrics.R
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity

@EActivity(R.layout.splash)
open class SplashActivity : AppCompatActivity() {

    @AfterViews
    fun afterViews() {
        Handler(Looper.getMainLooper()).postDelayed({
            ActivityMain_.intent(this).start()
            finish()
        }, 500)
    }
}
