/*
 * Builds the app's popups and media-picker launches as top-level functions. createPopComment
 * inflates a comment dialog, themes it from a JsCallCommentBean, wires a character counter, a
 * public or anonymous toggle and a picture grid, and reports what was typed through onPostResult.
 * The PostCommentBean it returns holds the dialog in pop and an onActivityResult lambda that the
 * caller must invoke with picked paths so they reach the grid. addPhoto and chooseImg open the
 * Matisse picker with request code 202, while createPhoto, showCommitPop and wechatPop show a
 * photo pager, a once-per-version prompt and a QR-code popup.
 */
package com.melrenia.des.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.DialogCommentBinding
import com.evnevel.kcr.baselibs.databinding.DialogPhotoBinding
import com.evnevel.kcr.baselibs.databinding.DialogServiceUBinding
import com.zhihu.matisse.MimeType
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.FileApi
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.common.model.DurationFilter
import com.melrenia.des.common.model.JsCallCommentBean
import com.melrenia.des.common.model.JsCallPhotoBrowserBean
import com.melrenia.des.common.model.PathFilter
import com.melrenia.des.common.model.PicBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.widget.dialog.BaseDialog
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.CLoadingDialog
import com.melrenia.des.widget.dialog.CommitAPPPop
import com.melrenia.des.widget.dialog.ToastDialog
import database.ObjectBoxManager
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.Matisse

/**
 * Created through HttpBase.retrofit on first access only, and the same instance is returned on
 * every later read.
 */
val upLoadService: FileApi by lazy { HttpBase.retrofit.create(FileApi::class.java) }

/**
 * The property upLoadService already compiles to a JVM getter named getUpLoadService, so this
 * function needs a different JVM name or the two signatures would clash.
 */
@JvmName("getUpLoadServiceFun")
fun getUpLoadService(): FileApi = upLoadService

/**
 * Builds and shows the comment dialog and returns at once. The returned bean is element itself
 * when one is passed, so the caller's own object gains pop and, when pictures are enabled,
 * onActivityResult. onPostResult runs from both the close button and the post button; only the
 * post path sets action to true, which lets the caller tell them apart.
 */
fun createPopComment(
    activity: FragmentActivity,
    fragment: Fragment?,
    view: View?,
    element: PostCommentBean?,
    jsCallCommentBean: JsCallCommentBean? = null,
    onPostResult: (PostCommentBean) -> Unit
): PostCommentBean {
    // Reusing the caller's bean keeps one object as the owner of the dialog and of the
    // picker-result callback.
    val data = element ?: PostCommentBean()
    // Everything inside this lambda runs only when the inflated root view is non-null, so a null
    // root leaves a dialog with no listeners.
    data.pop =
        createPopByDialog(activity, R.layout.dialog_comment, false) { rootView, pop ->
            if (rootView != null) {
                val commentBinding = DialogCommentBinding.bind(rootView)
                // Branch order matters: isNight is checked first, so a night request with
                // themeType treeHole still gets the night colors.
                when {
                    jsCallCommentBean?.isNight.toBooleanNonNull() -> {
                        commentBinding.linComment.cornerColor(
                            commentBinding.root.colorRes(R.color.night_bg),
                            commentBinding.root.context.dip(8),
                            commentBinding.root.context.dip(8)
                        )
                        commentBinding.tvCommentQuote.toSolidColor(
                            commentBinding.root.colorRes(R.color.alpha_10_white),
                            commentBinding.root.context.dip(12)
                        )
                        commentBinding.tvCommentPost.solidColor(
                            commentBinding.root.colorRes(R.color.text_main),
                            commentBinding.root.context.dip(4),
                            commentBinding.root.colorRes(R.color.alpha_05_white),
                            true
                        )
                        commentBinding.linCommentBottom.toSolidColor(
                            commentBinding.root.colorRes(R.color.night_bg_272727),
                            commentBinding.root.context.dip(4)
                        )
                        commentBinding.tvCommentPost.setTextColor(commentBinding.root.getColorStateList(R.drawable.selector_text_night))
                        commentBinding.imgCommentClose.setColorFilter(commentBinding.root.colorRes(R.color.alpha_80_white))
                        commentBinding.imgCommentPhoto.setColorFilter(commentBinding.root.colorRes(R.color.alpha_80_white))
                        commentBinding.tvCommentTitle.setTextColor(commentBinding.root.colorRes(R.color.alpha_80_white))
                        commentBinding.vLine.setBackgroundColor(commentBinding.root.colorRes(R.color.alpha_10_white))
                        commentBinding.tvCommentQuote.setTextColor(commentBinding.root.colorRes(R.color.alpha_20_white))
                        commentBinding.etComment.setTextColor(commentBinding.root.colorRes(R.color.alpha_60_white))
                        commentBinding.etComment.setHintTextColor(commentBinding.root.colorRes(R.color.alpha_20_white))
                        commentBinding.tvCommentNumb.setTextColor(commentBinding.root.colorRes(R.color.alpha_20_white))
                        commentBinding.tvCommentName.setTextColor(commentBinding.root.colorRes(R.color.alpha_60_white))
                    }

                    // The treeHole theme uses a gradient background and fixed colors, ignores
                    // themeColor, and is the only theme that shows vRvLine.
                    jsCallCommentBean?.themeType == "treeHole" -> {
                        commentBinding.linComment.gradient(
                            Color.parseColor("#FF2D4D66"), Color.parseColor("#FF1E3652"),
                            270, null,
                            commentBinding.root.context.dip(8),
                            commentBinding.root.context.dip(8)
                        )
                        commentBinding.imgCommentClose.setColorFilter(Color.WHITE)
                        commentBinding.tvCommentTitle.setTextColor(Color.WHITE)
                        commentBinding.tvCommentPost.solidColor(
                            Color.parseColor("#FFFAE48C"),
                            strokeColor = Color.parseColor("#FF868E99"),
                            isBottom = true
                        )
                        commentBinding.tvCommentPost.setTextColor(commentBinding.root.getColorStateList(R.color.selector_text_tree))
                        commentBinding.etComment.setTextColor(commentBinding.root.colorRes(R.color.alpha_80_white))
                        commentBinding.etComment.setHintTextColor(commentBinding.root.colorRes(R.color.alpha_20_white))
                        commentBinding.linCommentBottom.setBackgroundColor(Color.parseColor("#FF2A3F57"))
                        commentBinding.tvCommentNumb.setTextColor(commentBinding.root.colorRes(R.color.alpha_40_white))
                        commentBinding.vRvLine.setBackgroundColor(commentBinding.root.colorRes(R.color.alpha_10_white))
                        commentBinding.vRvLine.viewVisible()
                        commentBinding.vLine.setBackgroundColor(Color.parseColor("#FF2A3F57"))
                        commentBinding.tvCommentName.setTextColor(commentBinding.root.colorRes(R.color.alpha_60_white))
                    }

                    else -> {
                        // Default light theme. The post button uses themeColor only when it is
                        // non-empty and begins with "#"; any other value falls back to text_main.
                        commentBinding.linComment.cornerColor(
                            Color.WHITE,
                            commentBinding.root.context.dip(8),
                            commentBinding.root.context.dip(8)
                        )
                        commentBinding.tvCommentQuote.toSolidColor(
                            commentBinding.root.colorRes(R.color.bg_main),
                            commentBinding.root.context.dip(12)
                        )
                        // Only the "#" prefix is checked before Color.parseColor, so a value such
                        // as "#" followed by non-hex text still reaches the parser.
                        if (!jsCallCommentBean?.themeColor.isNullOrEmpty() && jsCallCommentBean?.themeColor?.startsWith("#")
                                .toBooleanNonNull()
                        ) {
                            commentBinding.tvCommentPost.solidColor(
                                Color.parseColor(jsCallCommentBean?.themeColor),
                                commentBinding.root.context.dip(4),
                                Color.parseColor("#C2C2C2"),
                                true
                            )
                        } else {
                            commentBinding.tvCommentPost.solidColor(
                                commentBinding.root.colorRes(R.color.text_main),
                                commentBinding.root.context.dip(4),
                                Color.parseColor("#C2C2C2"),
                                true
                            )
                        }
                        commentBinding.linCommentBottom.toSolidColor(
                            commentBinding.root.colorRes(R.color.white),
                            commentBinding.root.context.dip(4)
                        )
                        commentBinding.tvCommentPost.setTextColor(Color.WHITE)
                        commentBinding.imgCommentClose.clearColorFilter()
                        commentBinding.imgCommentPhoto.clearColorFilter()
                        commentBinding.tvCommentTitle.setTextColor(commentBinding.root.colorRes(R.color.color_title))
                        commentBinding.vLine.setBackgroundColor(Color.parseColor("#E8E8E8"))
                        commentBinding.tvCommentQuote.setTextColor(commentBinding.root.colorRes(R.color.text_sub_two))
                        commentBinding.etComment.setTextColor(commentBinding.root.colorRes(R.color.text_main))
                        commentBinding.etComment.setHintTextColor(Color.parseColor("#C2C2C2"))
                        commentBinding.tvCommentNumb.setTextColor(Color.parseColor("#C2C2C2"))
                        commentBinding.tvCommentName.setTextColor(Color.parseColor("#5C5C5C"))
                    }
                }

                commentBinding.tvCommentTitle.text = jsCallCommentBean?.title.getEmpty()
                commentBinding.etComment.hint = jsCallCommentBean?.placeholder.getEmpty()
                // The quote box is visible only when a quote is given; the width checks below run
                // only in that case.
                commentBinding.tvCommentQuote.viewShow(!jsCallCommentBean?.quote.isNullOrEmpty())
                val paint = Paint()
                // The line limits are decided from the plain text with HTML tags removed and
                // trimmed, measured with a 14sp paint, while the view itself shows the
                // HTML-rendered quote.
                if (!jsCallCommentBean?.quote.isNullOrEmpty()) {
                    paint.textSize = commentBinding.root.context.sp(14f).toFloat()
                    val tempText = Html.fromHtml(jsCallCommentBean?.quote.getEmpty()).toString().trim()
                    val width = paint.measureText(tempText)
                    // Posted so measuredWidth is read after layout. lineWidth subtracts 24dp of
                    // padding. Example with measured width 300px and 24dp as 72px: lineWidth is
                    // 228; text of 500px (at least 456) gets an end ellipsis, text of 200px gets
                    // maxLines 1, and text of 300px keeps the default settings.
                    commentBinding.tvCommentQuote.post {
                        val lineWidth =
                            (commentBinding.tvCommentQuote.measuredWidth - commentBinding.root.context.dip(24)).toFloat()
                        if (width >= 2 * lineWidth) {
                            commentBinding.tvCommentQuote.ellipsize = TextUtils.TruncateAt.END
                        } else if (width < lineWidth) { //单行
                            commentBinding.tvCommentQuote.maxLines = 1
                        }
                        commentBinding.tvCommentQuote.text = Html.fromHtml(jsCallCommentBean?.quote.getEmpty())
                    }
                }
                // Only afterTextChanged does work; the other two callbacks are required by
                // TextWatcher and left empty.
                commentBinding.etComment.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // Shows the count as typed over limit, for example "12/200", with a limit of 0
                    // when textCount is missing. The post button is marked selected while the
                    // field is empty, which is the state its selector styles.
                    override fun afterTextChanged(s: Editable?) {
                        commentBinding.tvCommentNumb.text =
                            "${s?.length ?: 0}/${jsCallCommentBean?.textCount.toIntOrZero()}"
                        commentBinding.tvCommentPost.isSelected = s.isNullOrEmpty()
                    }
                })
                // With no positive textCount the counter is hidden, and the post button then
                // accepts text of any length.
                commentBinding.tvCommentNumb.viewShow(jsCallCommentBean?.textCount.toIntOrZero() > 0)
                // setText fires the watcher above, which fills the counter; without default text
                // the counter is set to zero here by hand. The cursor is moved to the end of the
                // default text.
                if (!jsCallCommentBean?.defaultContent.isNullOrEmpty()) {
                    commentBinding.etComment.setText(jsCallCommentBean?.defaultContent)
                    commentBinding.etComment.setSelection(jsCallCommentBean?.defaultContent.getEmpty().length)
                } else {
                    commentBinding.tvCommentNumb.text = "0/${jsCallCommentBean?.textCount.toIntOrZero()}"
                }
                commentBinding.etComment.requestFocus()
                commentBinding.etComment.isFocusableInTouchMode = true
                // Matches the selected state the watcher would set, because the watcher does not
                // fire when there is no default content.
                commentBinding.tvCommentPost.isSelected = jsCallCommentBean?.defaultContent.isNullOrEmpty()

                // Closing still reports the current text, toggle and pictures to the caller before
                // the dialog is dismissed.
                commentBinding.imgCommentClose.setOnClickListener {
                    onPostResult.invoke(getPostComment(commentBinding))
                    pop.dismiss()
                }

                // usePublic takes precedence over anonymity: in that mode the toggle and label
                // follow usePublic and defaultPublic, and the label may contain HTML; otherwise
                // they follow anonymity and defaultAnonymity with plain text.
                if (jsCallCommentBean?.usePublic.toBooleanNonNull()) {
                    commentBinding.tvCommentName.viewShow(jsCallCommentBean?.usePublic.toBooleanNonNull())
                    commentBinding.imgCommentChoose.viewShow(jsCallCommentBean?.usePublic.toBooleanNonNull())
                    commentBinding.imgCommentChoose.isSelected = jsCallCommentBean?.defaultPublic.toBooleanNonNull()
                    // An empty publicLabel falls back to a fixed label; on API 24 and above the
                    // two-argument fromHtml is used with the given flag.
                    if (jsCallCommentBean?.publicLabel.isNullOrEmpty()) {
                        commentBinding.tvCommentName.text = "公开"
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            commentBinding.tvCommentName.text =
                                Html.fromHtml(jsCallCommentBean?.publicLabel.getEmpty(), 1 shl 8)
                        } else {
                            commentBinding.tvCommentName.text = Html.fromHtml(jsCallCommentBean?.publicLabel.getEmpty())
                        }
                    }
                } else {
                    // An empty anonymityTitle falls back to a fixed label, the same pattern as
                    // publicLabel above.
                    if (jsCallCommentBean?.anonymityTitle.isNullOrEmpty()) {
                        commentBinding.tvCommentName.text = "匿名"
                    } else {
                        commentBinding.tvCommentName.text = jsCallCommentBean?.anonymityTitle.getEmpty()
                    }
                    commentBinding.tvCommentName.viewShow(jsCallCommentBean?.anonymity.toBooleanNonNull())
                    commentBinding.imgCommentChoose.viewShow(jsCallCommentBean?.anonymity.toBooleanNonNull())
                    commentBinding.imgCommentChoose.isSelected = jsCallCommentBean?.defaultAnonymity.toBooleanNonNull()
                }
                // Sets the toggle icon and tint to match the initial selected state; both click
                // listeners below call it again after flipping the state.
                setChooseImg(commentBinding, jsCallCommentBean)
                // The photo button needs a non-empty path and a truthy pictureCount; without a
                // path it is gone regardless of pictureCount.
                if (!jsCallCommentBean?.path.isNullOrEmpty()) {
                    commentBinding.imgCommentPhoto.viewShow(jsCallCommentBean?.pictureCount.toBooleanNonNull())
                } else {
                    commentBinding.imgCommentPhoto.viewGone()
                }
                // The bottom bar is hidden only when anonymity is off and pictures are
                // unavailable. This check reads anonymity even when usePublic drove the toggle, so
                // a usePublic dialog without pictures and without anonymity loses its bar.
                if (!jsCallCommentBean?.anonymity.toBooleanNonNull() &&
                    (jsCallCommentBean?.path.isNullOrEmpty() || jsCallCommentBean?.pictureCount.toBooleanNonNull()
                        .not())
                ) {
                    commentBinding.linCommentBottom.viewGone()
                }
                if (!jsCallCommentBean?.answer.isNullOrEmpty()) {
                    commentBinding.tvCommentPost.text = jsCallCommentBean?.answer.getEmpty()
                }

                commentBinding.tvCommentName.setOnClickListener {
                    commentBinding.imgCommentChoose.isSelected = !commentBinding.imgCommentChoose.isSelected
                    setChooseImg(commentBinding, jsCallCommentBean)
                }
                commentBinding.imgCommentChoose.setOnClickListener {
                    commentBinding.imgCommentChoose.isSelected = !commentBinding.imgCommentChoose.isSelected
                    setChooseImg(commentBinding, jsCallCommentBean)
                }
                // The grid, its adapter and the picker-result hook are set up only when a path
                // exists and pictureCount is above zero; otherwise getPostComment finds no adapter
                // and sends no list.
                if (!jsCallCommentBean?.path.isNullOrEmpty() && jsCallCommentBean?.pictureCount.toIntOrZero() > 0) {
                    commentBinding.rvCommentPic.layoutManager = GridLayoutManager(activity, 3)
                    // Placeholder tile that opens the picker. The same instance is removed and
                    // re-added everywhere below, so contains and indexOf find it by identity or
                    // equality with this object, and it is always kept as the last item.
                    val add = PicBean(0).apply {
                        isAdd = true
                    }
                    // The add tile hides the delete icon and loads no image; real pictures show
                    // both.
                    val adapter =
                        createAdapter<PicBean>(R.layout.item_comment_pic) { holder, item ->
                            holder.setGone(R.id.imgCommentPicDel, item.isAdd)
                            if (!item.isAdd) {
                                holder.getView<ImageView>(R.id.imgCommentPic).load(item.url)
                            }
                        }
                    commentBinding.rvCommentPic.adapter = adapter
                    if (!jsCallCommentBean?.defaultPicture.isNullOrEmpty()) {
                        // Splits on commas and drops empty pieces, so "a.jpg,,b.jpg" becomes two
                        // pictures with indexes 0 and 1.
                        val urls = jsCallCommentBean?.defaultPicture?.split(",")?.filter { it.isNotEmpty() }
                        val datas = urls?.mapIndexed { index, url ->
                            PicBean(index).apply {
                                this.isAdd = false
                                this.url = url
                            }
                        }
                        // If every piece was empty, nothing is added and the grid keeps its
                        // initial visibility. The add tile is appended only while the default
                        // pictures are fewer than pictureCount, for example 2 of 3.
                        if (!datas.isNullOrEmpty()) {
                            commentBinding.rvCommentPic.viewVisible()
                            adapter.addData(0, datas)
                            if (datas.size < jsCallCommentBean?.pictureCount.toIntOrZero()) {
                                adapter.addData(add)
                            }
                        }
                    }
                    // Hides the keyboard, then calls addPhoto 500 ms later through the view's
                    // handler instead of opening the picker in the same click.
                    commentBinding.imgCommentPhoto.setOnClickListener {
                        if (activity is WanActivity<*>) {
                            activity.hideKeyboard(commentBinding.etComment)
                        }
                        commentBinding.imgCommentPhoto.postDelayed({
                            addPhoto(adapter, add, fragment, activity, jsCallCommentBean)
                        }, 500)
                    }
                    // A tap on the add tile opens the picker the same way as the photo button; a
                    // tap on a picture opens the photo browser.
                    adapter.setOnItemClickListener { _, _, position ->
                        if (adapter.data[position] is PicBean) {
                            val isAdd = (adapter.data[position] as PicBean).isAdd
                        }
                        if (adapter.data[position] is PicBean && (adapter.data[position] as PicBean).isAdd) {
                            if (activity is WanActivity<*>) {
                                activity.hideKeyboard(commentBinding.etComment)
                            }
                            commentBinding.imgCommentPhoto.postDelayed({
                                addPhoto(adapter, add, fragment, activity, jsCallCommentBean)
                            }, 500)
                        } else {
                            // Collects the URLs of real pictures in grid order. Because the add
                            // tile is always last, a tapped picture's adapter position equals its
                            // index in this list, so index can be the raw position.
                            val photoBean = JsCallPhotoBrowserBean()
                            photoBean.photoList = arrayListOf()
                            adapter.data.forEach {
                                if (it is PicBean && !it.isAdd) {
                                    photoBean.photoList?.add(it.url.getEmpty())
                                }
                            }

                            photoBean.index = position
                            createPhoto(activity, photoBean) {}
                        }
                    }
                    // Deleting a picture always leaves room for one more, so the add tile is
                    // appended again if it was missing, for example after the grid had been full.
                    adapter.setOnItemChildClickListener { _, _, position ->
                        if (adapter.data[position] is PicBean && !(adapter.data[position] as PicBean).isAdd) {
                            adapter.remove(position)
                            if (!adapter.data.contains(add)) {
                                adapter.addData(add)
                            }
                        }
                    }
                    // Invoked by the caller with the picked paths. The add tile is taken out first
                    // so new pictures land before it, then put back at the end while the total is
                    // under pictureCount. Example with pictureCount 3: one picture plus the add
                    // tile, two paths picked, add removed, three pictures, 3 is not below 3, so no
                    // add tile returns.
                    data.onActivityResult = { paths ->
                        if (!paths.isNullOrEmpty()) {
                            commentBinding.rvCommentPic.viewVisible()
                            val addIndex = adapter.data.indexOf(add)
                            if (addIndex >= 0) {
                                adapter.remove(addIndex)
                            }
                            adapter.addData(paths.map { path ->
                                PicBean(0).apply {
                                    this.isAdd = false
                                    this.url = path
                                }
                            })
                            // adapter.data.size is checked after the add tile was removed, so it
                            // counts real pictures only.
                            if (adapter.data.size < jsCallCommentBean?.pictureCount.toIntOrZero()) {
                                adapter.addData(add)
                            }
                        }
                    }
                }

                // An empty click listener on the root consumes taps on the dialog body.
                commentBinding.root.setOnClickListener { }
                // Posting validates before reporting: empty text shows a toast, text longer than a
                // positive textCount shows textCountOverTip or a default message with the limit,
                // and only valid content reaches onPostResult. The dialog stays open after a
                // successful post; the caller dismisses it through pop.
                commentBinding.tvCommentPost.setOnClickListener {
                    val postData = getPostComment(commentBinding)
                    postData.action = true
                    if (postData.text.isNullOrEmpty()) {
                        ToastDialog.show("请填写内容")
                    } else if (jsCallCommentBean?.textCount.toIntOrZero() > 0 && postData.text?.length.toIntOrZero() > jsCallCommentBean?.textCount.toIntOrZero()) {
                        val tip = jsCallCommentBean?.textCountOverTip
                        var overTip = "请保持在${jsCallCommentBean?.textCount}字以内"
                        if (!jsCallCommentBean?.textCountOverTip.isNullOrEmpty()) {
                            overTip = tip.toString()
                        }
                        ToastDialog.show(overTip)
                    } else {
                        onPostResult.invoke(postData)
                    }
                }
            }
        }.apply {
            // With a fragment, the dialog is shown through its child manager only while the
            // fragment has a host; a detached fragment gets no dialog, yet the bean is still
            // returned with pop set.
            if (fragment != null) {
                if (fragment.host != null) {
                    show(fragment.childFragmentManager)
                }
            } else {
                show(activity.supportFragmentManager)
            }
        }
    return data
}

/**
 * Reads the dialog's current state into a new bean: the typed text, the toggle's selected state as
 * isHideName, and pictures from the grid. list stays unset when no adapter exists or no item
 * passes the filter.
 */
private fun getPostComment(commentBinding: DialogCommentBinding): PostCommentBean {
    val postData = PostCommentBean()
    postData.text = commentBinding.etComment.text.toString()
    postData.isHideName = commentBinding.imgCommentChoose.isSelected
    val adapter = commentBinding.rvCommentPic.adapter
    if (adapter is BaseQuickAdapter<*, *>) {
        // Keeps only PicBean items with a non-empty url, so an entry without a url is never sent.
        val result = adapter.data.filter { it is PicBean && !it.url.isNullOrEmpty() }
        if (result.isNotEmpty()) {
            postData.list = arrayListOf()
            result.forEach {
                if (it is PicBean) {
                    postData.list?.add(it)
                }
            }
        }
    }
    return postData
}

/**
 * Selected shows the chosen icon tinted with the treeHole yellow, a valid themeColor or
 * color_main, in that order of priority; unselected shows the other icon, tinted only in the
 * treeHole theme.
 */
private fun setChooseImg(commentBinding: DialogCommentBinding, bean: JsCallCommentBean?) {
    if (commentBinding.imgCommentChoose.isSelected) {
        commentBinding.imgCommentChoose.setImageResource(R.mipmap.ic_couse_time_chose)
        if (bean?.themeType == "treeHole") {
            commentBinding.imgCommentChoose.setColorFilter(Color.parseColor("#FFFAE48C"))
        } else {
            if (!bean?.themeColor.isNullOrEmpty() && bean?.themeColor?.startsWith("#")
                    .toBooleanNonNull()
            ) {
                commentBinding.imgCommentChoose.setColorFilter(Color.parseColor(bean?.themeColor.toString()))
            } else {
                commentBinding.imgCommentChoose.setColorFilter(commentBinding.imgCommentChoose.colorRes(R.color.color_main))
            }
        }
    } else {
        commentBinding.imgCommentChoose.setImageResource(R.mipmap.ic_couse_time_chose_false)
        if (bean?.themeType == "treeHole") {
            commentBinding.imgCommentChoose.setColorFilter(commentBinding.tvCommentNumb.colorRes(R.color.alpha_60_white))
        } else {
            commentBinding.imgCommentChoose.clearColorFilter()
        }
    }
}

/**
 * Requests write permission and, when granted, opens the image picker for the free slots only.
 * Nothing happens on refusal. The result goes to the fragment when one is given, otherwise to the
 * activity, which is where the caller must forward paths to the bean's onActivityResult.
 */
fun addPhoto(
    picAdapter: BaseQuickAdapter<*, *>,
    add: PicBean,
    fragment: Fragment?,
    activity: FragmentActivity,
    jsCallCommentBean: JsCallCommentBean? = null
) {
    activity.getWritePermiss(
        true,
        "为方便您可上传图片评论，建议您同意并开启\n读写储存权限--读取相册图片"
    ) { granted ->
        if (granted) {
            // Free slots are pictureCount minus the real pictures, the add tile not counted.
            // Example with pictureCount 9 and three pictures plus the add tile: size 4, minus 1 is
            // 3, so 6 slots. With no pictures the full pictureCount is used; with 9 of 9 the
            // result is 0 and a toast is shown.
            var size = picAdapter.data.size
            if (picAdapter.data.contains(add)) size -= 1
            if (size == 0) {
                size = jsCallCommentBean?.pictureCount.toIntOrZero()
            } else {
                size = jsCallCommentBean?.pictureCount.toIntOrZero() - size
            }
            // Every existing url is passed to PathFilter, which receives the pictures already in
            // the grid.
            val hisPath = arrayListOf<String>()
            picAdapter.data.forEach { any ->
                if (any is PicBean) {
                    any.url?.let {
                        hisPath.add(it)
                    }
                }
            }
            if (size > 0) {
                // Both branches configure the picker identically; only the host differs, which
                // decides whose result callback receives code 202.
                if (fragment == null) {
                    Matisse.from(activity)
                        .choose(MimeType.ofImage())
                        .theme(R.style.Matisse_Dracula)
                        .showPreview(true)
                        .addFilter(PathFilter(hisPath))
                        .maxSelectable(size)
                        .maxOriginalSize(-1)
                        .thumbnailScale(0.85f)
                        .imageEngine(GlideEngine())
                        .enableCapture(true)
                        .forResult(202)
                } else {
                    Matisse.from(fragment)
                        .choose(MimeType.ofImage())
                        .theme(R.style.Matisse_Dracula)
                        .showPreview(true)
                        .addFilter(PathFilter(hisPath))
                        .maxSelectable(size)
                        .maxOriginalSize(-1)
                        .thumbnailScale(0.85f)
                        .imageEngine(GlideEngine())
                        .enableCapture(true)
                        .forResult(202)
                }
            } else {
                // Shown when no slot is left, with the limit from pictureCount, or 0 when
                // pictureCount is missing.
                ToastDialog.show("最多只能上传${jsCallCommentBean?.pictureCount.toIntOrZero()}张图片")
            }
        }
    }
}

/**
 * Opens a picker that mixes images and videos, up to 9 items, with capture through the app's file
 * provider. It takes no count or existing paths, so it always offers the full 9 regardless of what
 * was chosen before.
 */
@SuppressLint("CheckResult")
fun chooseImg(activity: FragmentActivity) {
    Matisse.from(activity)
        .choose(
            MimeType.of(
                MimeType.JPEG,
                MimeType.PNG,
                MimeType.GIF,
                MimeType.BMP,
                MimeType.WEBP,

                MimeType.MPEG,
                MimeType.MP4,
                MimeType.QUICKTIME,
                MimeType.THREEGPP,
                MimeType.THREEGPP2,
                MimeType.MKV,
                MimeType.WEBM,
                MimeType.TS,
                MimeType.AVI
            ),
            false
        )
        .countable(true)
        .captureStrategy(
            CaptureStrategy(
                true,
                "${BaseApplication.instance.packageName}.fileprovider"
            )
        )
        .theme(R.style.Matisse_Dracula)
        .addFilter(DurationFilter(60000))
        .showPreview(true)
        .originalEnable(true)
        .spanCount(3)
        .maxSelectable(9)
        .maxOriginalSize(-1)
        .thumbnailScale(0.85f)
        .imageEngine(GlideEngine())
        .enableCapture(true)
        .forResult(202)
}

/**
 * Shows a centered full-screen pager of the given photos and returns the popup. Only the close
 * button dismisses it here; onDismiss is accepted but not invoked in this function.
 */
fun createPhoto(
    activity: FragmentActivity,
    jsCallPhotoBrowserBean: JsCallPhotoBrowserBean,
    onDismiss: () -> Unit
): BasePopupWindow {
    return createPop(
        activity,
        R.layout.dialog_photo, false
    ) { view, basePopupWindow ->
        if (view != null) {
            val ui = DialogPhotoBinding.bind(view)
            ui.imgClose.setOnClickListener {
                basePopupWindow.dismiss()
            }
            // With a null photoList the pager is left without an adapter. Each page loads the URL
            // at its position into the item view when that view is an ImageView.
            jsCallPhotoBrowserBean.photoList?.let { photoList ->
                val adapter = createPagerAdapter(photoList, R.layout.item_pager_photo) { itemView, position ->
                    (itemView as? ImageView)?.load(photoList[position])
                }
                ui.vpPhoto.adapter = adapter
                // index is applied only when it falls inside the list; otherwise the pager stays
                // on the first page. A null index becomes 0.
                if (jsCallPhotoBrowserBean.index.toIntOrZero() < photoList.size) {
                    ui.vpPhoto.currentItem = jsCallPhotoBrowserBean.index.toIntOrZero()
                }
            }
        }
    }.apply {
        animationStyle = R.style.center_in
        showAtLocationBg(null, Gravity.CENTER, 0, 0, 0f)
    }
}

/**
 * Returns a new CLoadingDialog without showing it; activity and alpha are not used.
 */
fun showLoadingDialog(
    activity: FragmentActivity,
    alpha: Float = 1f
): BaseDialog = CLoadingDialog()

/**
 * Shows the app prompt at most once per app version. It runs on the activity's UI thread and does
 * nothing when the activity is null or no config record exists.
 */
fun showCommitPop(activity: FragmentActivity?) {
    activity?.runOnUiThread {
        //评论弹框，根据开关、版本号
        val createPop = ObjectBoxManager.getConfigBox()?.query()?.build()?.findFirst()
        // Requires openGuideVote and a stored version that is 0 or below the current
        // appVersionCode. Example: stored 120 with current 121 shows the prompt and stores 121, so
        // the next call, 121 against 121, skips it.
        if ((createPop != null) && createPop.openGuideVote.toBooleanNonNull() && (spf.getInt(
                "spf_share_commit",
                0
            ) < ARouterUtil.appVersionCode || spf.getInt(
                "spf_share_commit",
                0
            ) == 0) && activity != null
        ) {
            CommitAPPPop(activity).show()
            // commit writes synchronously, so the stored version is already updated if the
            // function runs again straight away.
            spf.putInt(
                "spf_share_commit",
                ARouterUtil.appVersionCode.toIntOrZero()
            ).commit()
        }
    }
}

/**
 * Shows a popup with a title, a QR-code image and a button with bottomText. Both the close icon
 * and the background dismiss it without calling onToWechat.
 */
fun wechatPop(
    activity: WanActivity<*>,
    title: String?,
    qrcodeUrl: String?,
    bottomText: String = "打开微信，加入学习社群",
    onToWechat: (String?) -> Unit
) {
    createPop(activity, R.layout.dialog_service_u, true) { view, basePopupWindow ->
        if (view != null) {
            val binding = DialogServiceUBinding.bind(view)
            binding.tvServiceToWechat.solidColor(activity.colorRes(R.color.color_main), isBottom = true)
            binding.tvServiceToWechat.text = bottomText
            binding.tvServiceTitle.text = title
            binding.imgServiceClose.setOnClickListener {
                basePopupWindow.dismiss()
            }
            binding.imgServiceCode.load(qrcodeUrl)
            binding.vServiceBg.setOnClickListener {
                basePopupWindow.dismiss()
            }
            // The button hands qrcodeUrl, possibly null, to the caller before dismissing.
            binding.tvServiceToWechat.setOnClickListener {
                onToWechat.invoke(qrcodeUrl)
                basePopupWindow.dismiss()
            }
        }
    }
}
