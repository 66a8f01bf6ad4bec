// Stand-in: no registry here serves androidx.viewbinding.
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
