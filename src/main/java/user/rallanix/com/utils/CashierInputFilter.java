package user.rallanix.com.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额输入过滤器
 */
public class CashierInputFilter implements InputFilter
{
	// 最大、小数点后的输入精度
	private static final double DOUBLE_MAX_VALUE = Double.MAX_VALUE;
	/**
	 * Upper bound on the whole amount; larger input is refused.
	 */
	private static final int MAX_VALUE = Integer.MAX_VALUE;
	private static final int POINTER_LENGTH = 2;

	private static final String POINTER = ".";
	private static final String ZERO = "0";
	/**
	 * Only digits and dots match, and so does an empty string.
	 */
	Pattern mPattern=Pattern.compile("([0-9]|\\.)*");

	/**
	 * Invoked before the text changes.
	 *
	 * @param source The new input string.
	 * @param start  The start of the text in {@code source} that will be
	 *               inserted.
	 * @param end    The end+1 of the text in {@code source} that will be
	 *               inserted.
	 * @param dest   The current text.
	 * @param dstart The start offset of the dest text at which the input
	 *               will be inserted.
	 * @param dend   The end offset+1 of the dest text at which the input
	 *               will be inserted.
	 * @return the text that is actually inserted.
	 */
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	{

		String  lastStr=source.toString();
		String destStr = dest.toString();
		int length = destStr.length();

		// Commas are stripped before checking, so grouped pasted amounts pass the pattern.
		CharSequence sourceNoComma = source.toString().replace(",","");
		String sourceText = sourceNoComma.toString();

		L.i(" sourceText!! : " + sourceText);

		 String destText=dest.toString().replace(",","");

		CharSequence revalue;

		// Empty source means a deletion, which is always allowed.
		if (TextUtils.isEmpty(sourceText))
		{

			revalue =  "";
		}else {//否则进行数据过虑

			Matcher m = mPattern.matcher(sourceNoComma);

		L.i(" destText :" + destText);
		if (destText.contains(POINTER))
		{
			L.i("destText Contains ");
			if (!m.matches())
			{
				L.i(" 1 ");
				 return "";
			}
			else
			{
				L.i(" 2 ");
				//判断当前输入的是否是小数点
				if (POINTER.equals(sourceNoComma))
				{
					//已经输入小数点的情况下，不能再输入小数点
					L.i(" 3 ");
					 return "";
				}
				//如果当前输入在小数点位数之后，则不充许再输入了
				int index =   destStr.indexOf(POINTER);
				// Counts characters from the dot to the end. With "12.3" leng is 2, so "12.34" is
				// allowed. With "12.34" leng is 3, so further input after the dot is refused.
				int leng = length -index ;
				if (leng > POINTER_LENGTH && dstart > index) {
					L.i(" 4 ");
					L.i("index : " + index + " length : " + leng+ " dest : " + dest.subSequence(dstart, length) + " dend : " + length);
					// The key is dropped.
					return "";// 存在小数点，截取前边不合格部分
				}
				L.i("index : " + index + " length : " + leng+ " dend : " + length);
			}
		}
		else
		{

			//不输入小数点
			if (!m.matches())
			{
				//否则不允许输入其他字符
				return "";
			}else {
				//判断当前输入字符是否是小数点
				if (POINTER.equals(sourceNoComma)&&TextUtils.isEmpty(destText))
				{
					//为空或者没有输入小数点的情况下，不能以小数点开头
					return "";
				}
				//判断当前已经输入字符，是否以0开头
				if(ZERO.equals(destText) && !POINTER.equals(sourceText)  )
				{
					//不能输入0B,可以输入0.数字
					return "";
				}
			}
		}
		L.i(" sourceText :" + sourceText + " destText ："+destText);

		// Checks the text as if the new input were appended, whatever the cursor position.
		double sumText;
		try {
			sumText = Double.parseDouble(destText + sourceText);
		} catch (NumberFormatException e) {
			return "";
		}
		if (sumText > MAX_VALUE) {
			return "";
		}
		// The raw source is inserted, commas included.
		revalue= lastStr;
		}
	return 	revalue;
	}


}
