package com.torvivex.justdating.webservice.task.init.entity;

import java.io.Serializable;

/** One step of a chat bar price slider ("chat_class", "video_class", "voice_class"); no field of it is read yet. */
public class ChatBarSliderEntity implements Serializable {
}
