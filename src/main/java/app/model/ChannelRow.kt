package app.model

/**
 * One row of the DMX channel table: a Channel or a Section holding further rows.
 */
interface ChannelRow
