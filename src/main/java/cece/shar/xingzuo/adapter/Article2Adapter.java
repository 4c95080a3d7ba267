package cece.shar.xingzuo.adapter;

/**
 * Articles with their picture and title, for a horizontal list.
 */
public class Article2Adapter extends Article3Adapter {
}
