/*
 * Edits the department field by passing its title, hint and three key strings to
 * ProfileFieldEditActivity, which does all the work.
 */
package com.ralsavan.country.presentation.activity;

import com.ralsavan.country.R;

/**
 * 修改部门，结果以"department"返回资料页（请求码6）
 */
public class DepartmentEditActivity extends ProfileFieldEditActivity {

    public DepartmentEditActivity() {
        super(R.string.screens_title_department, R.string.screens_hint_department, "department_profile", "department", "department");
    }
}
