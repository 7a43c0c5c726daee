// Stand-in for SDL's activity (SDL's video surface, a renderer), which can't be had here: a plain
// android.app.Activity, so that MapActivity and MainActivity run on top of it.
package org.libsdl.app;

import android.app.Activity;

public class SDLActivity extends Activity {
}
