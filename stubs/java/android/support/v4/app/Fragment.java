/*
 * Stand-in for the old support library's Fragment (com.android.support:support-v4 is not served).
 * ARouter 1.5.2 tests a fragment route's instance against this type before handing it arguments;
 * this program's pages are AndroidX fragments, so nothing is ever an instance of it.
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    public void setArguments(Bundle args) {
    }
}
