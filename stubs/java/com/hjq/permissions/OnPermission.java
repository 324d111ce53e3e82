// Stand-in for XXPermissions' OnPermission (not served here): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or (isAll) all of the asked permissions are granted. */
    void hasPermission(List<String> granted, boolean isAll);

    /** These were denied; quick: at least one is denied for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean quick);
}
