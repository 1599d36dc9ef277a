package com.mm.michat.new_message_db;

import unnamed.ChatMessage2;

/** A chat message as it is kept on the device (the chat list's stored messages). */
public class NewChatMessage extends ChatMessage2 {
}
