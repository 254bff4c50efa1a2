package com.tallara.puzzlebubble;

/**
 * Exposes each R resource group as a static instance, so callers reach its static ids through
 * Res.drawable and similar fields.
 */
public class Res {
	public Res() {}

	/***
	 * # 根据资源中的id访问Res.id； anim/ 访问Res.anim; array/ 访问Res.array; attr/ 访问Res.attr;
	 * dimen/ 访问Res.dimen; drawable/ 访问Res.drawable; layout/ 访问Res.layout; string/
	 * 访问Res.string; style/ 访问Res.style; styleable/ 访问Res.styleable; menu/ 访问Res.menu;
	 */
	public static final R.id id = new R.id();
	public static final R.anim anim = new R.anim();
	public static final R.array array = new R.array();
	public static final R.attr attr = new R.attr();
	public static final R.dimen dimen = new R.dimen();
	public static final R.drawable drawable = new R.drawable();
	public static final R.layout layout = new R.layout();
	public static final R.string string = new R.string();
	public static final R.style style = new R.style();
	public static final R.styleable styleable = new R.styleable();
	public static final R.menu menu = new R.menu();
	/**
	 * Color ids are reachable the same way.
	 */
	public static final R.color color = new R.color();
}
