/*
 * Declares a single method that builds an od1 for a given parent ViewGroup.
 */
package app.androidtools.myfiles;

import android.view.ViewGroup;

public interface ViewHolderFactory {
    od1 createViewHolder(ViewGroup parent);
}
