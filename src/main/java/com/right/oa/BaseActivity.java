package com.right.oa;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 不使用框架布局的基础Activity
 */
public class BaseActivity extends AppCompatActivity {
}
