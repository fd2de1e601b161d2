// Stand-in for SuspensionIndexBar's ISuspensionInterface: an item that may start a section, and the title of its
// section.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
