/*
 * Implements EmptyMarker for FragmentScates, holding a reference to the fragment and adding no
 * methods of its own.
 */
package cn.cylaria.shop.fragment;

import cn.cylaria.shop.widget.EmptyMarker;

class ScatesCallback implements EmptyMarker {

    private final FragmentScates fragment;

    ScatesCallback(FragmentScates fragment) {
        this.fragment = fragment;
    }

}
