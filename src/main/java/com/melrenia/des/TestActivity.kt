/*
 * A routed test screen with no title bar: bindView binds the layout, and initView wires the open
 * button so a tap reads the text input and passes it to jumpUrlWeb with this activity.
 */
package com.melrenia.des

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.evnevel.kcr.baselibs.databinding.ActivityTestMylibBinding
import com.melrenia.des.base.SampleActivity
import com.melrenia.des.utils.jumpUrlWeb
import app.resources.LayoutRes2

@Route(path = "/mylib/test")
class TestActivity : SampleActivity ()  {

    private val layoutId= LayoutRes2.activity_test_mylib

    private var binding: ActivityTestMylibBinding? = null

    override fun hasTitleBar(): Boolean {
      return false
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityTestMylibBinding.bind(view)
    }


    private fun onSearchClick( view: View) {
        // If binding or the input is null, the safe-call chain yields null, and toString turns it
        // into the text "null", which is then passed on.
        val text = binding?.textInput?.text.toString()
        text.jumpUrlWeb(this)
    }
    override fun getLayoutId(): Int {
       return layoutId
    }

    override fun initView() {
        binding?.tvOpen?.setOnClickListener {
            onSearchClick(it)
        }
    }
}
