/*
 * Abstract base type that takes everything from IpartFragment and declares no members of its own.
 */
package com.ed.mvc.fragment;

import com.galsarex.part.IpartFragment;

public abstract class BaseTabFragment extends IpartFragment {

}
